package com.dy120.doctor;

/**
 * String resource ids. The private constructor stops instances of this holder.
 */
public final class R$string {
    public static int app_name = 0x7f12002f;

    private R$string() {
    }
}
