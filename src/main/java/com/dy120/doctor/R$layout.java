package com.dy120.doctor;

/**
 * Layout resource ids. The private constructor stops instances of this holder.
 */
public final class R$layout {
    public static int activity_main = 0x7f0c002e;
    public static int popup_privacy_agreement = 0x7f0c012f;

    private R$layout() {
    }
}
