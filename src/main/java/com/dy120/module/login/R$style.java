package com.dy120.module.login;

/**
 * Style IDs. They are non-final, so they cannot be used as compile-time constants.
 */
public final class R$style {

    public static int LoginEditTextStyle = 0x7f130130;

    public static int ReLoginTheme = 0x7f13015a;

    private R$style() {
    }
}
