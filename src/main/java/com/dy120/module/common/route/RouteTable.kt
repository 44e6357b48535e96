/*
 * Holds the route path strings that RouteNav passes to TheRouter.build, grouped into nested
 * objects by feature area. Each path has a "group/page" shape. The first segment does not always
 * equal the object name: Examination uses "exam" and EPres uses "ePres". A page only opens if it
 * is registered under exactly the same string, so changing a constant here breaks navigation to
 * that page.
 */
package com.dy120.module.common.route

object RouteTable {

    object Login {
        const val MAIN = "login/main"
        /**
         * The constant name stands as written; its path segment is "oneTap".
         */
        const val ONT_TAP = "login/oneTap"
        const val RE_LOGIN = "login/reLogin"
        const val FORGET_PASSWORD = "login/forgetPassword"
    }

    object Home {
        const val MAIN = "home/main"
        const val PATIENT = "home/patient"
        const val PATIENT_BASE = "home/patientBase"
    }

    object Schedule {
        const val MAIN = "schedule/main"
        const val MY_SCHEDULE = "schedule/mySchedule"
    }

    object Order {
        const val ORDER_LIST = "order/orderList"
        const val RECEIVE_LIST = "order/receiveList"
        const val ORDER_DETAIL = "order/detail"
        const val RECEIVE_DETAIL = "order/receiveDetail"
        const val APPLY_REFUND = "order/applyRefund"
    }

    object EPres {
        const val E_PRES_LIST = "ePres/list"
        const val E_PRES_DETAIL = "ePres/detail"
    }

    object Emr {
        const val EMR_DETAIL = "emr/detail"
        const val EMR_EDIT = "emr/edit"
        const val EMR_MAIN = "emr/main"
    }

    object Diagnosis {
        /**
         * Diagnosis has a single route. RouteNav sends it with or without a diagnosis Parcelable,
         * depending on the caller.
         */
        const val DIAGNOSIS_MAKE = "diagnosis/make"
    }

    object Chat {
        const val C2C = "chat/c2c"
    }

    object Common {
        const val PREVIEW = "common/preview"
        const val WEB = "common/web"
    }

    object Examination {
        const val EXAM_MAIN = "exam/main"
        const val EXAM_DETAIL = "exam/detail"
    }

    object Pres {
        const val PRES_MAIN = "pres/main"
    }

    object Work {
        const val ORGAN_LIST = "work/organList"
    }
}
