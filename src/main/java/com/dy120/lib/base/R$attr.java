package com.dy120.lib.base;

/**
 * Attribute ids. The same values are repeated in the R$styleable arrays, so changing one here
 * without changing it there splits them apart. The fields are not final, so callers read them at
 * run time and do not inline them.
 */
public final class R$attr {
    public static int drawableHeight = 0x7f0301ac;
    public static int drawableWidth = 0x7f0301b4;
    public static int enableChecked = 0x7f0301c5;
    public static int enableMultiChecked = 0x7f0301c9;
    public static int setBorderColor = 0x7f03041a;
    public static int setBorderCornerRadius = 0x7f03041b;
    public static int setBorderSpacing = 0x7f03041c;
    public static int setBoxBackgroundColor = 0x7f03041d;
    public static int setCipherMask = 0x7f03041e;
    public static int setFakeBoldText = 0x7f03041f;
    public static int setFocusBorderColor = 0x7f030420;
    public static int setInputBorderColor = 0x7f030421;
    public static int setMaxLength = 0x7f030422;
    public static int setStrokeWidth = 0x7f030423;
    public static int tagBackground = 0x7f0304da;
    public static int tagCheckedBackground = 0x7f0304db;
    public static int tagMargin = 0x7f0304dc;
    public static int tagMarginBottom = 0x7f0304dd;
    public static int tagMarginLeft = 0x7f0304de;
    public static int tagMarginRight = 0x7f0304df;
    public static int tagMarginTop = 0x7f0304e0;
    public static int textCheckedColor = 0x7f030520;
    public static int textColor = 0x7f030521;
    public static int textPaddingBottom = 0x7f030531;
    public static int textPaddingLeft = 0x7f030532;
    public static int textPaddingRight = 0x7f030533;
    public static int textPaddingTop = 0x7f030534;
    public static int textSize = 0x7f030537;

    private R$attr() {
    }
}
