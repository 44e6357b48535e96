package com.dy120.lib.base;

/**
 * Drawable ids for tag views. The private constructor stops instances of this holder.
 */
public final class R$drawable {
    public static int bg_tagview_checked = 0x7f07007f;
    public static int bg_tagview_normal = 0x7f070080;

    private R$drawable() {
    }
}
