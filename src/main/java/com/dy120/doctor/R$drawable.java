package com.dy120.doctor;

/**
 * Drawable resource ids. The private constructor stops instances of this holder.
 */
public final class R$drawable {
    public static int ic_launcher_background = 0x7f070166;
    public static int ic_launcher_foreground = 0x7f070167;
    public static int ic_splash_bg1 = 0x7f070185;
    public static int ic_splash_bg2 = 0x7f070186;

    private R$drawable() {
    }
}
