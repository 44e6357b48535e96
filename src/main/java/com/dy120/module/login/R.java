package com.dy120.module.login;

public final class R {
    private R() {
    }

    /**
     * Fields are not final, so these IDs cannot serve as switch case labels.
     */
    public static final class drawable {

        public static int login_bg = 0x7f0701cf;

        public static int login_edit_bg = 0x7f0701d0;

        public static int login_ic_clear = 0x7f0701d1;

        public static int login_ic_logo = 0x7f0701d2;

        private drawable() {
        }
    }

    /**
     * View IDs passed to findChildViewById by the binding classes. The fields are not final, so they
     * are not compile-time constants and cannot be switch case labels.
     */
    public static final class id {

        public static int btnLogin = 0x7f090082;

        public static int btnSendSms = 0x7f090085;

        public static int btnSubmit = 0x7f090087;

        public static int cbUserAgreement = 0x7f090092;

        public static int cetCode = 0x7f09009b;

        public static int etCode = 0x7f0900fc;

        public static int etMobileNumber = 0x7f090107;

        public static int etNewPassword = 0x7f090108;

        public static int etPassword = 0x7f09010a;

        public static int ivClearMobileNumber = 0x7f09016f;

        public static int ivClearPassword = 0x7f090170;

        public static int llInput = 0x7f0901f2;

        public static int llUserAgreement = 0x7f090228;

        public static int tvAgreement = 0x7f0903ee;

        public static int tvAnotherLoginWay = 0x7f0903f1;

        public static int tvCountDown = 0x7f09041c;

        public static int tvForgetPassword = 0x7f09043a;

        public static int tvGetCode = 0x7f09043d;

        public static int tvLoginByAccount = 0x7f09046b;

        public static int tvMobileNumber = 0x7f090481;

        public static int tvPhoneNum = 0x7f0904a7;

        public static int tvServiceProviderName = 0x7f0904d4;

        /**
         * The private constructor stops outside code from creating instances. The class only holds
         * static IDs.
         */
        private id() {
        }
    }

    /**
     * Layout IDs, each inflated by one binding class. They are non-final, so they are not compile-time
     * constants.
     */
    public static final class layout {

        public static int login_activity_one_tap = 0x7f0c00ce;

        public static int login_activity_password = 0x7f0c00cf;

        public static int login_activity_reset_password = 0x7f0c00d0;

        public static int login_activity_sms = 0x7f0c00d1;

        public static int login_activity_sms_code = 0x7f0c00d2;

        private layout() {
        }
    }

    /**
     * Style IDs. They are non-final, so they cannot be used as compile-time constants.
     */
    public static final class style {

        public static int LoginEditTextStyle = 0x7f130130;

        public static int ReLoginTheme = 0x7f13015a;

        private style() {
        }
    }
}
