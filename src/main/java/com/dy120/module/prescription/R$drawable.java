package com.dy120.module.prescription;

/**
 * Drawable ids of the prescription module. The fields are static but not final, so each value is
 * read at run time rather than copied into calling code.
 */
public final class R$drawable {
    public static int pres_adm_record_2_bg = 2131165741;
    public static int pres_badge_view = 2131165742;
    public static int pres_bg_allergy = 2131165743;
    public static int pres_bg_antibiotic = 2131165744;
    public static int pres_bg_count = 2131165745;
    public static int pres_bg_high_risk = 2131165746;
    public static int pres_bg_unshelve = 2131165747;
    public static int pres_box_r22_dash_primary = 2131165748;
    public static int pres_ic_add = 2131165749;
    public static int pres_ic_cart = 2131165750;
    public static int pres_ic_confirm_label = 2131165751;
    public static int pres_ic_delete_black = 2131165752;
    public static int pres_ic_edit_black = 2131165753;
    public static int pres_ic_edit_template = 2131165754;
    public static int pres_ic_save_template = 2131165755;
    public static int pres_ic_template_edit = 2131165756;
    public static int pres_rb_bg_selector = 2131165757;
    public static int pres_record_bg = 2131165758;
    public static int pres_shape_item_child = 2131165759;
    public static int pres_shape_r4_fff6ef = 2131165760;
    public static int pres_shape_r8_effaff = 2131165761;
    public static int pres_template_bg = 2131165762;
    public static int pres_template_bg_count = 2131165763;

    /**
     * Private so the class only holds ids and is never created.
     */
    private R$drawable() {
    }
}
