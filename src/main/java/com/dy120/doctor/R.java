package com.dy120.doctor;

public final class R {
    private R() {
    }

    /**
     * Color resource ids. The private constructor stops instances of this holder.
     */
    public static final class color {
        public static int black = 0x7f050028;
        public static int white = 0x7f050377;

        private color() {
        }
    }

    /**
     * Drawable resource ids. The private constructor stops instances of this holder.
     */
    public static final class drawable {
        public static int ic_launcher_background = 0x7f070166;
        public static int ic_launcher_foreground = 0x7f070167;
        public static int ic_splash_bg1 = 0x7f070185;
        public static int ic_splash_bg2 = 0x7f070186;

        private drawable() {
        }
    }

    /**
     * View id constants. The private constructor stops instances of this holder.
     */
    public static final class id {
        public static int btnAgree = 0x7f09007c;
        public static int btnDisagree = 0x7f090081;
        public static int main = 0x7f09023b;
        public static int tvContent = 0x7f090419;
        public static int tvContent2 = 0x7f09041a;

        private id() {
        }
    }

    /**
     * Layout resource ids. The private constructor stops instances of this holder.
     */
    public static final class layout {
        public static int activity_main = 0x7f0c002e;
        public static int popup_privacy_agreement = 0x7f0c012f;

        private layout() {
        }
    }

    /**
     * Mipmap resource ids. The private constructor stops instances of this holder.
     */
    public static final class mipmap {
        public static int ic_launcher = 0x7f0f0001;

        private mipmap() {
        }
    }

    /**
     * String resource ids. The private constructor stops instances of this holder.
     */
    public static final class string {
        public static int app_name = 0x7f12002f;

        private string() {
        }
    }

    /**
     * Style resource ids. The private constructor stops instances of this holder.
     */
    public static final class style {
        public static int Base_Theme_DYTAndroidDoctor = 0x7f13005c;
        public static int Theme_DYTAndroidDoctor = 0x7f13023a;

        private style() {
        }
    }

    /**
     * XML resource ids. The private constructor stops instances of this holder.
     */
    public static final class xml {
        public static int backup_rules = 0x7f150000;
        public static int data_extraction_rules = 0x7f150001;
        public static int dev_network_security_config = 0x7f150002;
        public static int pro_network_security_config = 0x7f150003;

        private xml() {
        }
    }
}
