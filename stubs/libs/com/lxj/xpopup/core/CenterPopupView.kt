// Small replacement of XPopup (com.github.li-xiaojun:XPopup), written for this project from the
// calls the app makes; no registry serves the library. Not the library's code.
package com.lxj.xpopup.core

import android.content.Context
import android.graphics.Rect

/** Popup in the middle of the screen, at most 86% of its width. */
open class CenterPopupView(context: Context) : BasePopupView(context) {
    internal override fun maxContentWidth(area: Rect): Int = (area.width() * 0.86f).toInt()
}
