package com.dy120.module.prescription;

public final class R {
    private R() {
    }

    /**
     * Color ids for the prescription module. Values must match the packaged resource table.
     */
    public static final class color {
        public static int pres_rb_color = 2131034882;

        private color() {
        }
    }

    /**
     * Drawable ids of the prescription module. The fields are static but not final, so each value is
     * read at run time rather than copied into calling code.
     */
    public static final class drawable {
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
        private drawable() {
        }
    }

    /**
     * View ids of the prescription module. Many names repeat ones in the orders module's R.id, such as
     * ivClose and tvConfirm. The classes are separate, and the orders bindings read ids from their own
     * module's class, not this one.
     */
    public static final class id {
        /**
         * These fields are not final, so they cannot serve as switch case labels. Compare them with
         * if/else instead.
         */
        public static int btnConfirm = 2131296384;
        public static int btnSubmit = 2131296391;
        public static int cart = 2131296401;
        public static int centerCl = 2131296405;
        public static int divider = 2131296480;
        public static int etMeasure = 2131296517;
        public static int etRemark = 2131296524;
        public static int etSearch = 2131296525;
        public static int flCart = 2131296552;
        public static int ivAdd = 2131296614;
        public static int ivBack = 2131296616;
        public static int ivCart = 2131296618;
        public static int ivClearHistory = 2131296622;
        public static int ivClearSearch = 2131296625;
        public static int ivClose = 2131296626;
        public static int ivDelete = 2131296631;
        public static int ivEditTemplateName = 2131296634;
        public static int ivExpand = 2131296636;
        public static int ivGender = 2131296639;
        public static int labelHistory = 2131296688;
        public static int llChild = 2131296724;
        public static int llClearCart = 2131296727;
        public static int llCycle = 2131296734;
        public static int llDelete = 2131296735;
        public static int llEdit = 2131296741;
        public static int llEditTemplate = 2131296742;
        public static int llFirstDayTimes = 2131296746;
        public static int llFrequency = 2131296747;
        public static int llMeasureUnit = 2131296759;
        public static int llPurposes = 2131296779;
        public static int llReason = 2131296781;
        public static int llRemark = 2131296785;
        public static int llSaveTemplate = 2131296793;
        public static int llSearch = 2131296794;
        public static int llUsage = 2131296807;
        public static int rbCommon = 2131297044;
        public static int rbHistory = 2131297045;
        public static int rbNo = 2131297046;
        public static int rbTemplate = 2131297048;
        public static int rbYes = 2131297049;
        public static int recyclerView = 2131297052;
        public static int refresh = 2131297054;
        public static int rg = 2131297060;
        public static int rgType = 2131297065;
        public static int rvChild = 2131297081;
        public static int toolbar = 2131297237;
        public static int tvAddAll = 2131297255;
        public static int tvAddDiagnosis = 2131297256;
        public static int tvAge = 2131297261;
        public static int tvAllergy = 2131297263;
        public static int tvAmount = 2131297264;
        public static int tvAntibiotic = 2131297266;
        public static int tvConfirm = 2131297300;
        public static int tvCount = 2131297307;
        public static int tvCycle = 2131297315;
        public static int tvDate = 2131297316;
        public static int tvDelete = 2131297318;
        public static int tvDiagnosisDesc = 2131297327;
        public static int tvFirstDayTimes = 2131297337;
        public static int tvFrequency = 2131297339;
        public static int tvHighRisk = 2131297347;
        public static int tvHint = 2131297348;
        public static int tvHintLine = 2131297349;
        public static int tvInputLimit = 2131297368;
        public static int tvInputLimitNum = 2131297369;
        public static int tvMeasureUnit = 2131297393;
        public static int tvMedicineName = 2131297396;
        public static int tvMedicinePrice = 2131297397;
        public static int tvMedicineSpec = 2131297398;
        public static int tvMedicinesCount = 2131297399;
        public static int tvMedicinesName = 2131297400;
        public static int tvMedicinesPrice = 2131297401;
        public static int tvMedicinesSpec = 2131297402;
        public static int tvMedicinesUsage = 2131297403;
        public static int tvName = 2131297412;
        public static int tvPatientName = 2131297438;
        public static int tvPopupTitle = 2131297450;
        public static int tvPrice = 2131297452;
        public static int tvPurposes = 2131297454;
        public static int tvReason = 2131297455;
        public static int tvRemark = 2131297469;
        public static int tvSave = 2131297483;
        public static int tvSearch = 2131297484;
        public static int tvTemplateChildCount = 2131297512;
        public static int tvTemplateName = 2131297513;
        public static int tvTotalNum = 2131297518;
        public static int tvTotalPrice = 2131297519;
        public static int tvUnShelve = 2131297523;
        public static int tvUnit = 2131297524;
        public static int tvUsage = 2131297528;
        public static int viewAddedFlag = 2131297588;
        public static int viewChecked = 2131297591;
        public static int viewPager = 2131297595;
        public static int vp2 = 2131297608;

        /**
         * Private constructor, since the class only holds ids.
         */
        private id() {
        }
    }

    /**
     * Layout ids of the prescription module, named by screen kind: activity, fragment, item or popup.
     * Values must match the packaged resources.
     */
    public static final class layout {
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
        private layout() {
        }
    }
}
