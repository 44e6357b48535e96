package com.dy120.module.orders;

/**
 * Drawable resource IDs for the orders module. The fields are not final, so they are not
 * compile-time constants and cannot be used as switch case labels.
 */
public final class R$drawable {
    public static int order_ic_clock = 2131165724;
    public static int order_ic_filter = 2131165725;
    public static int order_ic_his = 2131165726;
    public static int order_ic_order_doing = 2131165727;
    public static int order_ic_order_done = 2131165728;
    public static int order_ic_refund_doing = 2131165729;
    public static int order_ic_refund_done = 2131165730;
    public static int order_shape_bottom12_white = 2131165731;
    public static int order_shape_desc_bg = 2131165732;
    public static int order_shape_gdpb_type = 2131165733;
    public static int order_shape_r12_background = 2131165734;
    public static int order_shape_r4_background = 2131165735;
    public static int order_shape_refund_hint = 2131165736;
    public static int order_shape_tag_checked = 2131165737;
    public static int order_shape_tag_normal = 2131165738;
    public static int order_shape_top12_white = 2131165739;
    public static int order_shape_wz_type = 2131165740;

    /**
     * Private so the holder is never instantiated.
     */
    private R$drawable() {
    }
}
