/*
 * Data holder; createTime is a Long that defaults to 0 when omitted.
 */
package com.dy120.module.im.uikit.bean

data class PresBackMsg(
    val mainId: String?,
    val content: String?,
    var createTime: Long = 0
)
