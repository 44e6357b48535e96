package com.dy120.module.diagnosis;

/**
 * Layout resource IDs. Each binding class inflates exactly one of these; for example,
 * DiagnosisItemMakeBinding inflates diagnosis_item_make.
 */
public final class R$layout {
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
    private R$layout() {
    }
}
