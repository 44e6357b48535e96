/*
 * String names for events. Anything that matches events by these strings depends on the exact
 * text, so changing a value disconnects whoever sends that event from whoever listens for it.
 */
package com.dy120.module.common.constants

object LiveBusEvent {

    const val CLOSE_MEDICINE_PAGE = "closeMedicinePage"
    const val DELETE_DIAGNOSIS = "deleteDiagnosis"
    const val EXAM_CART = "examCart"
    const val FINISH_LOGIN = "finishLogin"
    const val INVALID_TOKEN = "invalidToken"
    const val MAKE_DIAGNOSIS_SUCCESS = "makeDiagnosisSuccess"
    /**
     * This is "medicineCart", while SPKey.MEDICINE_CART is "medicine_cart"; the two constants
     * share a name but are different strings and cannot be swapped.
     */
    const val MEDICINE_CART = "medicineCart"
    const val PICKER_NUM_ADD = "pickerNumAdd"
    const val RECEIVE_NEW_MESSAGE = "receiveNewMessage"
    const val RECEIVE_UNREAD_TOTAL = "receiveUnreadTotal"
    const val REFRESH_DOCTOR_INTRODUCTION = "refreshDoctorIntroduction"
    const val REFRESH_MEDICINE_TEMPLATE = "refreshMedicineTemplate"
    const val STOP_PRES_SUCCESS = "stopPresSuccess"
    const val SEND_MESSAGE_SUCCESS = "sendMessageSuccess"
    const val SUCCESS_MAKE_EXAM = "successMakeExam"
    const val SWITCH_SEARCH_INDEX = "switchSearchIndex"
    const val SWITCH_SEARCH_EXAM_INDEX = "switchSearchExamIndex"
    const val UNREAD_PATIENT_MANAGER_GROUP = "unreadPatientManagerGroup"
    const val UNREAD_TOTAL_CHANGE = "unreadTotalChange"
    const val UPDATE_CHAT_RECORD = "updateChatRecord"
    const val UPDATE_EMR_LIST = "updateEmrList"
    const val UPDATE_EXAMINATION_TEMPLATE = "updateExaminationTemplate"
    const val UPDATE_HOME_MESSAGE = "updateHomeMessage"
    const val UPDATE_MY_ORDER_LIST = "updateMyOrderList"
    const val UPDATE_NOTICE = "updateNotice"
    const val UPDATE_PATIENT_AND_GROUP = "updatePatientAndGroup"
    /**
     * Use the name and text as they stand, since any matching code compares the exact string
     * "updateQuickReplay".
     */
    const val UPDATE_QUICK_REPLAY = "updateQuickReplay"

}
