package com.dy120.module.diagnosis;

public final class R {
    private R() {
    }

    /**
     * Drawable resource IDs for this module. Look them up at runtime; the numbers can change between
     * builds, so never store them.
     */
    public static final class drawable {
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
        private drawable() {
        }
    }

    /**
     * View IDs used by this module's layouts. The binding classes look up children with these.
     * Renaming an ID in a layout renames its field here and breaks every reference to it.
     */
    public static final class id {
        public static int btnConfirm = 2131296384;
        public static int clReason = 2131296425;
        public static int etDiagnosisDesc = 2131296510;
        public static int etReason = 2131296523;
        public static int etSearch = 2131296525;
        public static int first = 2131296543;
        public static int ivChecked = 2131296620;
        public static int ivClearSearch = 2131296625;
        public static int ivClose = 2131296626;
        /**
         * ivClose and ivColose are separate IDs with separate values. A view declared with one is
         * never found by a lookup for the other.
         */
        public static int ivColose = 2131296628;
        public static int ivDelete = 2131296631;
        public static int ivGender = 2131296639;
        public static int labelHistory = 2131296688;
        public static int lineMid = 2131296701;
        public static int llAddDiagnosis = 2131296711;
        public static int llClear = 2131296725;
        public static int llFz = 2131296748;
        public static int llSaveTemplate = 2131296793;
        public static int llSearch = 2131296794;
        public static int llSelectIcd10 = 2131296795;
        public static int llSelectTemplate = 2131296797;
        public static int many = 2131296830;
        public static int rb1 = 2131297037;
        public static int rb2 = 2131297038;
        public static int rb3 = 2131297039;
        public static int recyclerView = 2131297052;
        public static int refresh = 2131297054;
        public static int rg1 = 2131297061;
        public static int rg2 = 2131297062;
        public static int rvDiagnosis = 2131297083;
        public static int tvAge = 2131297261;
        public static int tvAuditState = 2131297275;
        public static int tvCancel = 2131297287;
        public static int tvConfirm = 2131297300;
        public static int tvContent = 2131297305;
        public static int tvDate = 2131297316;
        public static int tvDelete = 2131297318;
        public static int tvDiagnosisDesc = 2131297327;
        public static int tvICD10Name = 2131297357;
        public static int tvItem = 2131297374;
        public static int tvLimit = 2131297384;
        public static int tvMaxLimit = 2131297392;
        public static int tvMsg = 2131297411;
        public static int tvPatientName = 2131297438;
        public static int tvSearch = 2131297484;
        public static int tvSubMsg = 2131297508;
        public static int tvTemplateName = 2131297513;
        public static int tvType = 2131297522;
        public static int tv_title = 2131297556;
        public static int viewDivider = 2131297592;
        public static int vp2 = 2131297608;

        /**
         * Holds only static fields, so it is never instantiated.
         */
        private id() {
        }
    }

    /**
     * Layout resource IDs. Each binding class inflates exactly one of these; for example,
     * DiagnosisItemMakeBinding inflates diagnosis_item_make.
     */
    public static final class layout {
        public static int diagnosis_activity_icd10 = 2131492942;
        public static int diagnosis_activity_make = 2131492943;
        public static int diagnosis_activity_update_prescription = 2131492944;
        public static int diagnosis_fragment_icd10_common = 2131492945;
        public static int diagnosis_fragment_icd10_search = 2131492946;
        public static int diagnosis_item_icd10_search = 2131492947;
        public static int diagnosis_item_make = 2131492948;
        public static int diagnosis_item_select_template_popup = 2131492949;
        public static int diagnosis_item_update_pres = 2131492950;
        public static int diagnosis_popup_confirm_patient_info = 2131492951;
        public static int diagnosis_popup_infectious_disease = 2131492952;
        public static int diagnosis_popup_select_template = 2131492953;

        /**
         * Holds only static fields, so it is never instantiated.
         */
        private layout() {
        }
    }
}
