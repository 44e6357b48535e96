package com.dy120.module.orders;

/**
 * Layout resource IDs. Each binding's inflate passes one of these to LayoutInflater; for example,
 * OrderActivityMyListBinding uses order_activity_my_list.
 */
public final class R$layout {
    public static int order_activity_appeal = 2131493143;
    public static int order_activity_apply_refund = 2131493144;
    public static int order_activity_detail = 2131493145;
    public static int order_activity_my_list = 2131493146;
    public static int order_activity_order_search = 2131493147;
    public static int order_activity_receive_detail = 2131493148;
    public static int order_activity_receive_list = 2131493149;
    public static int order_fragment_search_history = 2131493150;
    public static int order_fragment_search_result = 2131493151;
    public static int order_item_my_list = 2131493152;
    public static int order_item_popup_refusal_diagnosis = 2131493153;
    public static int order_item_receive_list = 2131493154;
    public static int order_popup_order_filter = 2131493155;
    public static int order_popup_refusal_diagnosis = 2131493156;

    /**
     * Private so the holder is never instantiated.
     */
    private R$layout() {
    }
}
