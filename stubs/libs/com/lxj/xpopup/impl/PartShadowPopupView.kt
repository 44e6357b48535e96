// Small replacement of XPopup (com.github.li-xiaojun:XPopup), written for this project from the
// calls the app makes; no registry serves the library. Not the library's code.
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Rect
import com.lxj.xpopup.core.AttachPopupView

/**
 * Full-width popup that drops from under its anchor (or rises above it for PopupPosition.Top);
 * only the part of the screen on that side of the anchor is dimmed.
 */
open class PartShadowPopupView(context: Context) : AttachPopupView(context) {
    internal override fun fillsWidth(): Boolean = true

    internal override fun shadowArea(w: Int, h: Int): Rect = contentArea(w, h)
}
