/*
 * String constants used as keys for values handed between screens; whoever writes a value and
 * whoever reads it must use the same constant.
 */
package com.dy120.module.common.constants

object IntentKey {

    /**
     * Values mix snake_case and camelCase, so keep each string exactly as written and always
     * reference the constant rather than retyping its text.
     */
    const val AGE = "age"
    const val ADM_ID = "adm_id"
    const val ADM_ID_ARR = "adm_id_arr"
    const val BOOL = "bool"
    const val BUNDLE = "bundle"
    const val CARD_ID = "card_id"
    const val CA_STATUS = "caStatus"
    const val DATA = "data"
    const val DOCTOR_ID = "doctorId"
    const val GENDER = "gender"
    const val ID = "id"
    const val ICD10 = "icd10"
    const val IM_ACCOUNT = "imAccount"
    const val INDEX = "index"
    const val NAME = "name"
    const val ORGAN_CODE = "organCode"
    const val ORGAN_ID = "organId"
    const val PATIENT_ID = "patientId"
    const val PHONE_NUM = "phoneNum"
    const val SERV_CODE = "serv_code"
    const val STATUS = "status"
    const val TEMPLATE_CHECKED = "templateChecked"
    const val TITLE = "title"
    const val TYPE = "type"
    const val URL = "url"

}
