package com.dy120.lib.base;

public final class R$styleable {
    /**
     * Each constant below is a position in this array. For example, CaptchaEditText_setMaxLength =
     * 8 picks 0x7f030422, the same value as R$attr.setMaxLength.
     */
    public static int[] CaptchaEditText = {0x7f03041a, 0x7f03041b, 0x7f03041c, 0x7f03041d, 0x7f03041e, 0x7f03041f, 0x7f030420, 0x7f030421, 0x7f030422, 0x7f030423};

    public static int CaptchaEditText_setBorderColor = 0;
    public static int CaptchaEditText_setBorderCornerRadius = 1;
    public static int CaptchaEditText_setBorderSpacing = 2;
    public static int CaptchaEditText_setBoxBackgroundColor = 3;
    public static int CaptchaEditText_setCipherMask = 4;
    public static int CaptchaEditText_setFakeBoldText = 5;
    public static int CaptchaEditText_setFocusBorderColor = 6;
    public static int CaptchaEditText_setInputBorderColor = 7;
    public static int CaptchaEditText_setMaxLength = 8;
    public static int CaptchaEditText_setStrokeWidth = 9;
    /**
     * Reordering these entries breaks the index constants that follow. For example,
     * TagView_textCheckedColor = 9 must keep pointing at 0x7f030520.
     */
    public static int[] TagView = {0x7f0301c5, 0x7f0301c9, 0x7f0304da, 0x7f0304db, 0x7f0304dc, 0x7f0304dd, 0x7f0304de, 0x7f0304df, 0x7f0304e0, 0x7f030520, 0x7f030521, 0x7f030531, 0x7f030532, 0x7f030533, 0x7f030534, 0x7f030537};
    public static int TagView_enableChecked = 0;
    public static int TagView_enableMultiChecked = 1;
    public static int TagView_tagBackground = 2;
    public static int TagView_tagCheckedBackground = 3;
    public static int TagView_tagMargin = 4;
    public static int TagView_tagMarginBottom = 5;
    public static int TagView_tagMarginLeft = 6;
    public static int TagView_tagMarginRight = 7;
    public static int TagView_tagMarginTop = 8;
    public static int TagView_textCheckedColor = 9;
    public static int TagView_textColor = 10;
    public static int TagView_textPaddingBottom = 11;
    public static int TagView_textPaddingLeft = 12;
    public static int TagView_textPaddingRight = 13;
    public static int TagView_textPaddingTop = 14;
    public static int TagView_textSize = 15;
    /**
     * Only the first entry is not from R$attr, and XCheckBox_android_button = 0 points to it.
     */
    public static int[] XCheckBox = {0x01010107, 0x7f0301ac, 0x7f0301b4};

    public static int XCheckBox_android_button = 0;
    public static int XCheckBox_drawableHeight = 1;
    public static int XCheckBox_drawableWidth = 2;

    private R$styleable() {
   
    }
}
