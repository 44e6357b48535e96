package com.dy120.doctor;

/**
 * Mipmap resource ids. The private constructor stops instances of this holder.
 */
public final class R$mipmap {
    public static int ic_launcher = 0x7f0f0001;

    private R$mipmap() {
    }
}
