package com.dy120.lib.base;

/**
 * Layout ids. The private constructor stops instances of this holder.
 */
public final class R$layout {
    public static int base_toolbar = 0x7f0c0030;

    private R$layout() {
    }
}
