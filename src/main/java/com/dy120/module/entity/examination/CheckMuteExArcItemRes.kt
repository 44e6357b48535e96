/*
 * Holds a result as an integer status and an optional, nullable message.
 */
package com.dy120.module.entity.examination

data class CheckMuteExArcItemRes(
     val status: Int, val message: String?
)
