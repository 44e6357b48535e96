package com.dy120.doctor;

/**
 * Color resource ids. The private constructor stops instances of this holder.
 */
public final class R$color {
    public static int black = 0x7f050028;
    public static int white = 0x7f050377;

    private R$color() {
    }
}
