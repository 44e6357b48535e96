// Small replacement of XPopup (com.github.li-xiaojun:XPopup), written for this project from the
// calls the app makes; no registry serves the library. Not the library's code.
package com.lxj.xpopup.core

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import com.lxj.xpopup.enums.PopupPosition

/**
 * Popup next to its anchor (XPopup.Builder.atView): below it for PopupPosition.Bottom, above it
 * for Top, otherwise on the side with more room; left-aligned with the anchor, kept on screen.
 * Without an anchor it goes to the middle.
 */
open class AttachPopupView(context: Context) : BasePopupView(context) {

    /** Anchor bounds and the side used, or null without an anchor. */
    internal fun anchorSide(h: Int): Pair<Rect, PopupPosition>? {
        val anchor = popupInfo.atView?.let { boundsOf(it) } ?: return null
        val side = popupInfo.popupPosition
            ?: if (h - anchor.bottom >= anchor.top) PopupPosition.Bottom else PopupPosition.Top
        return anchor to side
    }

    internal override fun contentArea(w: Int, h: Int): Rect {
        val (anchor, side) = anchorSide(h) ?: return Rect(0, 0, w, h)
        return when (side) {
            PopupPosition.Bottom -> Rect(0, anchor.bottom.coerceIn(0, h), w, h)
            PopupPosition.Top -> Rect(0, 0, w, anchor.top.coerceIn(0, h))
        }
    }

    internal override fun contentOrigin(area: Rect, cw: Int, ch: Int): Point {
        val (anchor, side) = anchorSide(height) ?: return super.contentOrigin(area, cw, ch)
        val x = anchor.left.coerceIn(area.left, (area.right - cw).coerceAtLeast(area.left))
        val y = if (side == PopupPosition.Bottom) area.top else area.bottom - ch
        return Point(x, y)
    }
}
