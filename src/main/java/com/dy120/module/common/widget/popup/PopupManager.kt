package com.dy120.module.common.widget.popup

import android.content.Context
import android.view.View
import s4.a_2
import s4.c
import s4.e_2

/**
 * Each show method creates a new popup and a new builder on every call and keeps no reference to
 * either. This object holds no state and cannot dismiss a popup it has shown.
 */
object PopupManager {
    // ========== 1. 底部确认弹窗 ==========
    fun showBottomConfirm(
        context: Context,
        title: String? = null,
        content: CharSequence? = null,  // 支持CharSequence类型
        cancelBtnText: String = "取消",
        cancelListener: a_2? = null,
        confirmBtnText: String = "确认",
        confirmListener: c? = null,
        hideCancel: Boolean = false,
        dismissOnTouchOutside: Boolean = true,
        dismissOnBackPressed: Boolean = true,
    ) {
        val popup = BottomConfirmPopup(
            context, title, content, cancelBtnText, cancelListener,
            confirmBtnText, confirmListener, hideCancel
        )
        // Both dismiss flags default to true and reach f and e unchanged. After that, a receives
        // the popup and show displays it.
        q4.a_2.a_3(context)
            .f(dismissOnTouchOutside)
            .e(dismissOnBackPressed)
            .a(popup).show()
    }

    // ========== 2. 居中确认弹窗 ==========
    fun showCenterConfirm(
        context: Context,
        title: String? = null,
        content: CharSequence? = null,
        cancelBtnText: String = "取消",
        cancelListener: a_2? = null,
        confirmBtnText: String = "确认",
        confirmListener: c? = null,
        showTitleIcon: Boolean = false,
        hideCancel: Boolean = false,
        hintIcon: Int? = null,
        dismissOnTouchOutside: Boolean = true,
        dismissOnBackPressed: Boolean = true,
    ) {
        val popup = CenterConfirmPopup(
            context, title, content, cancelBtnText, cancelListener,
            confirmBtnText, confirmListener, showTitleIcon, hideCancel, hintIcon
        )

        q4.a_2.a_3(context)
            .f(dismissOnTouchOutside)
            .e(dismissOnBackPressed)
            .a(popup).show()
    }

    // ========== 3. 底部选择弹窗 ==========
    fun showBottomSelectPopup(
        context: Context,
        title: String? = null,
        items: List<String>,
        defaultSelected: Int? = null,
        dismissOnTouchOutside: Boolean = true,
        dismissOnBackPressed: Boolean = true,
        selectListener: e_2? = null,
    ) {
        val popup = BottomSelectPopup(
            context, title, items, defaultSelected, selectListener
        )

        q4.a_2.a_3(context)
            .f(dismissOnTouchOutside)
            .e(dismissOnBackPressed)
            .a(popup).show()
    }

    // ========== 4.底部输入弹窗 ==========
    fun showInputPopup(
        context: Context,
        title: String? = null,
        defaultContent: String? = null,
        hintText: String? = "请输入",
        dismissOnTouchOutside: Boolean = true,
        dismissOnBackPressed: Boolean = true,
        callback: IConfirmCallback,
    ) {
        // A null hintText replaces the "请输入" default rather than falling back to it.
        val popup = BottomInputPopup(
            context, title, defaultContent, hintText, callback
        )
        // The two input popups are the only ones that call d(true) and c(true). They do so
        // whatever the caller passes.
        q4.a_2.a_3(context)
            .d(true)
            .c(true)
            .f(dismissOnTouchOutside)
            .e(dismissOnBackPressed)
            .a(popup)
            .show()
    }

    // ========== 5.居中输入弹窗 ==========
    fun showCenterInputPopup(
        context: Context,
        title: String? = null,
        defaultContent: String? = null,
        hintText: String? = "请输入",
        dismissOnTouchOutside: Boolean = true,
        dismissOnBackPressed: Boolean = true,
        callback: IConfirmCallback,
    ) {
        val popup = CenterInputPopup(
            context, title, defaultContent, hintText, callback
        )
        q4.a_2.a_3(context)
            .d(true)
            .c(true)
            .f(dismissOnTouchOutside)
            .e(dismissOnBackPressed)
            .a(popup)
            .show()
    }

    // ========== 6.附着吸附弹窗 ==========
    fun showAttachPopup(
        context: Context,
        view: View,
        items: List<String>,
        icons: List<Int>? = null,
        dismissOnTouchOutside: Boolean = true,
        dismissOnBackPressed: Boolean = true,
        selectListener: e_2? = null,
    ) {

        val popup = AttachPopup(
            context, items, icons, selectListener
        )
        // The anchor view goes to b before a receives the popup. This is the only builder chain
        // that takes a view.
        q4.a_2.a_3(context)
            .b(view)
            .f(dismissOnTouchOutside)
            .e(dismissOnBackPressed)
            .a(popup)
            .show()
    }

}
