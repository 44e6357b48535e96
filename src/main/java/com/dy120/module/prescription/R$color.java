package com.dy120.module.prescription;

/**
 * Color ids for the prescription module. Values must match the packaged resource table.
 */
public final class R$color {
    public static int pres_rb_color = 2131034882;

    private R$color() {
    }
}
