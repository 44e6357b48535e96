package com.dy120.module.common.widget.popup

/**
 * Hears the text that an input popup confirms.
 */
fun interface IConfirmCallback {
    fun confirm(item: String)
}
