/*
 * Shows ready-made dialogs through the XPopup library. Each function builds one custom popup view
 * from its arguments, then configures a fresh XPopup.Builder with the two dismiss flags (plus
 * extra options for some kinds), passes the view in through asCustom and calls show. Each call
 * creates a new popup and a new builder, and the object keeps nothing between calls.
 */
package com.dy120.module.common.widget.popup

import android.content.Context
import android.view.View
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener

/**
 * Has no fields, so its functions can be called in any order and from several screens without
 * affecting one another.
 */
object PopupManager {
    // ========== 1. 底部确认弹窗 ==========
    fun showBottomConfirm(
        context: Context,
        title: String? = null,
        content: CharSequence? = null,  // 支持CharSequence类型
        cancelBtnText: String = "取消",
        cancelListener: OnCancelListener? = null,
        confirmBtnText: String = "确认",
        confirmListener: OnConfirmListener? = null,
        hideCancel: Boolean = false,
        dismissOnTouchOutside: Boolean = true,
        dismissOnBackPressed: Boolean = true,
    ) {
        // The arguments are passed by position, so any reordering of this function's parameters
        // must still keep the order the popup's constructor takes. The title and content are
        // passed on as given, including null.
        val popup = BottomConfirmPopup(
            context, title, content, cancelBtnText, cancelListener,
            confirmBtnText, confirmListener, hideCancel
        )
        // Both dismiss flags default to true and reach dismissOnTouchOutside and dismissOnBackPressed unchanged. After that, asCustom receives
        // the popup and show displays it.
        com.lxj.xpopup.XPopup.Builder(context)
            .dismissOnTouchOutside(dismissOnTouchOutside)
            .dismissOnBackPressed(dismissOnBackPressed)
            .asCustom(popup).show()
    }

    // ========== 2. 居中确认弹窗 ==========
    fun showCenterConfirm(
        context: Context,
        title: String? = null,
        content: CharSequence? = null,
        cancelBtnText: String = "取消",
        cancelListener: OnCancelListener? = null,
        confirmBtnText: String = "确认",
        confirmListener: OnConfirmListener? = null,
        showTitleIcon: Boolean = false,
        hideCancel: Boolean = false,
        hintIcon: Int? = null,
        dismissOnTouchOutside: Boolean = true,
        dismissOnBackPressed: Boolean = true,
    ) {
        // Differs from the bottom version only in the extra showTitleIcon and hintIcon arguments.
        // A null hintIcon, the default, is passed straight to the popup.
        val popup = CenterConfirmPopup(
            context, title, content, cancelBtnText, cancelListener,
            confirmBtnText, confirmListener, showTitleIcon, hideCancel, hintIcon
        )

        // This builder chain is identical to the bottom confirm one. Only the popup class differs.
        com.lxj.xpopup.XPopup.Builder(context)
            .dismissOnTouchOutside(dismissOnTouchOutside)
            .dismissOnBackPressed(dismissOnBackPressed)
            .asCustom(popup).show()
    }

    // ========== 3. 底部选择弹窗 ==========
    fun showBottomSelectPopup(
        context: Context,
        title: String? = null,
        items: List<String>,
        defaultSelected: Int? = null,
        dismissOnTouchOutside: Boolean = true,
        dismissOnBackPressed: Boolean = true,
        selectListener: OnSelectListener? = null,
    ) {
        // items has no default, so every call must supply a list. It is not checked here, so an
        // empty list reaches the popup unchanged. defaultSelected is passed on as given, including
        // null.
        val popup = BottomSelectPopup(
            context, title, items, defaultSelected, selectListener
        )

        // The select listener goes only into the popup's constructor, never to the builder.
        com.lxj.xpopup.XPopup.Builder(context)
            .dismissOnTouchOutside(dismissOnTouchOutside)
            .dismissOnBackPressed(dismissOnBackPressed)
            .asCustom(popup).show()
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
        // callback is non-null and has no default, so every input popup has a receiver. hintText
        // is nullable, so a caller can pass null in place of "请输入".
        val popup = BottomInputPopup(
            context, title, defaultContent, hintText, callback
        )
        // The two input popups are the only ones that call autoOpenSoftInput(true) and autoFocusEditText(true). They do so
        // whatever the caller passes.
        com.lxj.xpopup.XPopup.Builder(context)
            .autoOpenSoftInput(true)
            .autoFocusEditText(true)
            .dismissOnTouchOutside(dismissOnTouchOutside)
            .dismissOnBackPressed(dismissOnBackPressed)
            .asCustom(popup)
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
        // Takes exactly the same arguments as BottomInputPopup. Only the popup class, and so the
        // layout, differs.
        val popup = CenterInputPopup(
            context, title, defaultContent, hintText, callback
        )
        // The soft-input and focus settings copy the bottom input chain. A change to one should be
        // made to the other to keep them alike.
        com.lxj.xpopup.XPopup.Builder(context)
            .autoOpenSoftInput(true)
            .autoFocusEditText(true)
            .dismissOnTouchOutside(dismissOnTouchOutside)
            .dismissOnBackPressed(dismissOnBackPressed)
            .asCustom(popup)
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
        selectListener: OnSelectListener? = null,
    ) {

        // The popup is given no anchor. icons defaults to null, and its length is not compared
        // with items here.
        val popup = AttachPopup(
            context, items, icons, selectListener
        )
        // The anchor view goes to atView before asCustom receives the popup. This is the only builder chain
        // that takes a view.
        com.lxj.xpopup.XPopup.Builder(context)
            .atView(view)
            .dismissOnTouchOutside(dismissOnTouchOutside)
            .dismissOnBackPressed(dismissOnBackPressed)
            .asCustom(popup)
            .show()
    }

}
