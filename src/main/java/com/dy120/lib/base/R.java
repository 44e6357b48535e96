package com.dy120.lib.base;

public final class R {
    private R() {
    }

    /**
     * Attribute ids. The same values are repeated in the R.styleable arrays, so changing one here
     * without changing it there splits them apart. The fields are not final, so callers read them at
     * run time and do not inline them.
     */
    public static final class attr {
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

        private attr() {
        }
    }

    /**
     * Drawable ids for tag views. The private constructor stops instances of this holder.
     */
    public static final class drawable {
        public static int bg_tagview_checked = 0x7f07007f;
        public static int bg_tagview_normal = 0x7f070080;

        private drawable() {
        }
    }

    /**
     * View ids inside the toolbar layout. The private constructor stops instances of this holder.
     */
    public static final class id {
        public static int ivBack = 0x7f090168;
        public static int ivMore = 0x7f090185;
        public static int rlToolbar = 0x7f09032f;
        public static int tvTitle = 0x7f0904eb;

        private id() {
        }
    }

    /**
     * Layout ids. The private constructor stops instances of this holder.
     */
    public static final class layout {
        public static int base_toolbar = 0x7f0c0030;

        private layout() {
        }
    }

    public static final class styleable {
        /**
         * Each constant below is a position in this array. For example, CaptchaEditText_setMaxLength =
         * 8 picks 0x7f030422, the same value as R.attr.setMaxLength.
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
         * Only the first entry is not from R.attr, and XCheckBox_android_button = 0 points to it.
         */
        public static int[] XCheckBox = {0x01010107, 0x7f0301ac, 0x7f0301b4};

        public static int XCheckBox_android_button = 0;
        public static int XCheckBox_drawableHeight = 1;
        public static int XCheckBox_drawableWidth = 2;

        private styleable() {

        }
    }
}
