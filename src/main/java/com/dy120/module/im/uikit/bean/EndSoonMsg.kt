/*
 * Immutable data class of four non-null fields: createTime, admId, title and content.
 */
package com.dy120.module.im.uikit.bean

data class EndSoonMsg(
    val createTime: Long,
    val admId: String,
    val title: String,
    val content: String,
)
