/*
 * Same four nullable fields as TabooConfirmMsg, yet a distinct type.
 */
package com.dy120.module.im.uikit.bean

data class TabooMsg(
    val admId: String?,
    val title: String?,
    val conPatId: String?,
    val drugName: String?
)
