package com.dy120.module.prescription;

/**
 * Layout ids of the prescription module, named by screen kind: activity, fragment, item or popup.
 * Values must match the packaged resources.
 */
public final class R$layout {
    public static int pres_activity_confirm_prescription = 2131493169;
    public static int pres_activity_modify_template = 2131493170;
    public static int pres_activity_search = 2131493171;
    public static int pres_activity_usage = 2131493172;
    public static int pres_activity_western_medicine = 2131493173;
    public static int pres_fragment_medicine_cart = 2131493174;
    public static int pres_fragment_medicines = 2131493175;
    public static int pres_fragment_search_history = 2131493176;
    public static int pres_fragment_search_result = 2131493177;
    public static int pres_item_common = 2131493178;
    public static int pres_item_confirm = 2131493179;
    public static int pres_item_history = 2131493180;
    public static int pres_item_modify_template = 2131493181;
    public static int pres_item_search = 2131493182;
    public static int pres_item_template = 2131493183;
    public static int pres_item_template_child = 2131493184;
    public static int pres_popup_antibacterial_drug = 2131493185;
    public static int pres_popup_cart = 2131493186;
    public static int pres_popup_cart_item = 2131493187;

    /**
     * Private so no instance is made and only the static ids are used.
     */
    private R$layout() {
    }
}
