package com.dy120.module.login;

/**
 * Layout IDs, each inflated by one binding class. They are non-final, so they are not compile-time
 * constants.
 */
public final class R$layout {

    public static int login_activity_one_tap = 0x7f0c00ce;

    public static int login_activity_password = 0x7f0c00cf;

    public static int login_activity_reset_password = 0x7f0c00d0;

    public static int login_activity_sms = 0x7f0c00d1;

    public static int login_activity_sms_code = 0x7f0c00d2;

    private R$layout() {
    }
}
