// Small replacement of XPopup (com.github.li-xiaojun:XPopup), written for this project from the
// calls the app makes; no registry serves the library. Not the library's code.
package com.lxj.xpopup.core

import android.graphics.Rect
import android.view.View
import com.lxj.xpopup.enums.PopupPosition

/** Options of one popup, filled by XPopup.Builder. */
class PopupInfo {
    var atView: View? = null
    var watchView: View? = null
    /** null: an attached popup goes to the side of its anchor with more room. */
    var popupPosition: PopupPosition? = null
    var hasShadowBg = true
    var isDismissOnBackPressed = true
    var isDismissOnTouchOutside = true
    var autoFocusEditText = false
    var autoOpenSoftInput = false
    var isDestroyOnDismiss = true

    /** Areas (in the popup view's coordinates) where a touch outside the content does not dismiss. */
    var notDismissWhenTouchInArea: ArrayList<Rect>? = null

    /** When true, a touch that starts outside the content goes to the views under the popup. */
    var isTouchThrough = false
}
