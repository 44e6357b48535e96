package com.dy120.module.diagnosis;

/**
 * Drawable resource IDs for this module. Look them up at runtime; the numbers can change between
 * builds, so never store them.
 */
public final class R$drawable {
    public static int diagnosis_dash_add_diagnosis = 2131165383;
    public static int diagnosis_ic_clear = 2131165384;
    public static int diagnosis_ic_clock = 2131165385;
    public static int diagnosis_ic_save_template = 2131165386;
    public static int diagnosis_shape_baz = 2131165387;
    public static int diagnosis_shape_djf = 2131165388;
    public static int diagnosis_shape_shz = 2131165389;
    public static int diagnosis_shape_top12_bdeaff = 2131165390;
    public static int diagnosis_shape_ytk = 2131165391;

    /**
     * Holds only static fields, so it is never instantiated.
     */
    private R$drawable() {
    }
}
