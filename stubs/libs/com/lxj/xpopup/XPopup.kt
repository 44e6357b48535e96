// Small replacement of XPopup (com.github.li-xiaojun:XPopup), written for this project from the
// calls the app makes; no registry serves the library. Not the library's code.
package com.lxj.xpopup

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupPosition

class XPopup private constructor() {

    /**
     * Collects the options of one popup; [asCustom] hands them to the popup, whose show() then
     * puts it over the current activity.
     */
    class Builder(private val context: Context?) {
        private val info = PopupInfo()

        /** Anchor for attached and part-shadow popups. */
        fun atView(view: View?): Builder = apply { info.atView = view }

        fun popupPosition(position: PopupPosition?): Builder = apply { info.popupPosition = position }

        fun hasShadowBg(hasShadowBg: Boolean): Builder = apply { info.hasShadowBg = hasShadowBg }

        fun dismissOnBackPressed(dismiss: Boolean): Builder = apply { info.isDismissOnBackPressed = dismiss }

        fun dismissOnTouchOutside(dismiss: Boolean): Builder = apply { info.isDismissOnTouchOutside = dismiss }

        /** Focuses the first EditText of the popup when it shows. */
        fun autoFocusEditText(focus: Boolean): Builder = apply { info.autoFocusEditText = focus }

        /** Opens the soft keyboard on the first EditText of the popup when it shows. */
        fun autoOpenSoftInput(open: Boolean): Builder = apply { info.autoOpenSoftInput = open }

        /**
         * true (the default): dismiss ends the popup's lifecycle (ON_DESTROY). false: dismiss only
         * stops it (ON_STOP), so observers bound to the popup live on into a later show().
         */
        fun isDestroyOnDismiss(destroy: Boolean): Builder = apply { info.isDestroyOnDismiss = destroy }

        /**
         * Touches over this view do not dismiss the popup: while the popup shows, the view's area
         * is kept in [PopupInfo.notDismissWhenTouchInArea] (the popup can then let them through by
         * setting [PopupInfo.isTouchThrough]).
         */
        fun watchView(view: View?): Builder = apply { info.watchView = view }

        /** Gives the collected options to [popup] and returns it, ready for show(). */
        fun asCustom(popup: BasePopupView?): BasePopupView {
            requireNotNull(popup) { "asCustom needs a popup" }
            popup.popupInfo = info
            popup.builderContext = context
            return popup
        }
    }
}
