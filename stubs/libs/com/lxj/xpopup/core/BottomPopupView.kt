// Small replacement of XPopup (com.github.li-xiaojun:XPopup), written for this project from the
// calls the app makes; no registry serves the library. Not the library's code.
package com.lxj.xpopup.core

import android.content.Context
import android.graphics.Point
import android.graphics.Rect

/** Popup across the bottom of the screen, full width. */
open class BottomPopupView(context: Context) : BasePopupView(context) {
    internal override fun fillsWidth(): Boolean = true

    internal override fun contentOrigin(area: Rect, cw: Int, ch: Int): Point =
        Point(area.centerX() - cw / 2, area.bottom - ch)
}
