// Small replacement of XPopup (com.github.li-xiaojun:XPopup), written for this project from the
// calls the app makes; no registry serves the library. Not the library's code.
package com.lxj.xpopup.util

import android.content.Context
import android.graphics.Rect

object XPopupUtils {

    /** Height of the display in pixels. */
    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** Whether the point (x, y) lies in [rect], edges included. */
    @JvmStatic
    fun isInRect(x: Float, y: Float, rect: Rect): Boolean =
        x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom
}
