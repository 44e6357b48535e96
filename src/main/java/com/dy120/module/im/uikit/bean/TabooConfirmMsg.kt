/*
 * Immutable data holder; equality and copy cover all four nullable fields.
 */
package com.dy120.module.im.uikit.bean

data class TabooConfirmMsg(
    val admId: String?,
    val title: String?,
    val conPatId: String?,
    val drugName: String?
)
