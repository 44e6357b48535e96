package com.dy120.module.login;

/**
 * Fields are not final, so these IDs cannot serve as switch case labels.
 */
public final class R$drawable {

    public static int login_bg = 0x7f0701cf;

    public static int login_edit_bg = 0x7f0701d0;

    public static int login_ic_clear = 0x7f0701d1;

    public static int login_ic_logo = 0x7f0701d2;

    private R$drawable() {
    }
}
