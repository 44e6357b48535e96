package com.dy120.lib.base;

/**
 * View ids inside the toolbar layout. The private constructor stops instances of this holder.
 */
public final class R$id {
    public static int ivBack = 0x7f090168;
    public static int ivMore = 0x7f090185;
    public static int rlToolbar = 0x7f09032f;
    public static int tvTitle = 0x7f0904eb;

    private R$id() {
    }
}
