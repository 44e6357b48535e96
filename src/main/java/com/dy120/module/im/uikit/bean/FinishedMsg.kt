/*
 * Immutable data class pairing a non-null admId with its createTime.
 */
package com.dy120.module.im.uikit.bean

data class FinishedMsg(
    val createTime: Long,
    val admId: String
)
