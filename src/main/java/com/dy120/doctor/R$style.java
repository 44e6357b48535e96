package com.dy120.doctor;

/**
 * Style resource ids. The private constructor stops instances of this holder.
 */
public final class R$style {
    public static int Base_Theme_DYTAndroidDoctor = 0x7f13005c;
    public static int Theme_DYTAndroidDoctor = 0x7f13023a;

    private R$style() {
    }
}
