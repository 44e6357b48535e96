/*
 * Wraps TheRouter page navigation behind one function per destination, so callers pass typed
 * arguments instead of building route requests themselves. Each function takes a path from
 * RouteTable, attaches its arguments as extras under fixed string keys, and calls navigation() at
 * once. Nothing is returned and no state is kept between calls. The keys used here, such as
 * "adm_id", "organCode" and "serv_code", are what the target pages must read, so renaming a key on
 * one side alone silently loses the value.
 */
package com.dy120.module.common.route

import android.content.Intent
import android.os.Bundle
import com.dy120.module.entity.diagnosis.DiagnoseBean
import com.therouter.TheRouter

/**
 * 路由导航封装
 * 统一管理页面跳转，避免硬编码路由路径
 */
object RouteNav {

    fun navLogin() {
        TheRouter.build(RouteTable.Login.MAIN).navigation()
    }

    fun navOneTapLogin() {
        TheRouter.build(RouteTable.Login.ONT_TAP).navigation()
    }

    fun navReLoginDialog() {
        // FLAG_ACTIVITY_NEW_TASK lets the re-login page start in a new task even when this is
        // called from outside an activity.
        TheRouter.build(RouteTable.Login.RE_LOGIN).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
    }

    fun navForgetPassword() {
        TheRouter.build(RouteTable.Login.FORGET_PASSWORD).navigation()
    }

    fun navScheduleReceiveList() {
        TheRouter.build(RouteTable.Schedule.MAIN).navigation()
    }

    fun navHome() {
        TheRouter.build(RouteTable.Home.MAIN).navigation()
    }

    /**
     * The order status is passed through unchanged as an Int under "status"; no range check is
     * made here.
     */
    fun navMedicalAdviceDetail(admId: String, emrOrderStatus: Int) {
        TheRouter.build(RouteTable.Examination.EXAM_DETAIL)
            .withString("adm_id", admId).withInt("status", emrOrderStatus)
            .navigation()
    }

    fun navHisSelect() {

    }

    fun navMyOrderList() {
        TheRouter.build(RouteTable.Order.ORDER_LIST).navigation()
    }

    fun navReceiveList() {
        TheRouter.build(RouteTable.Order.RECEIVE_LIST).navigation()
    }

    /**
     * Uses the same "adm_id" key as the other admission-based routes, so pages can share one way
     * of reading it.
     */
    fun navPatientBaseInfo(admId: String) {
        TheRouter.build(RouteTable.Home.PATIENT_BASE).withString("adm_id", admId)
            .navigation()
    }

    fun navEmr() {
        TheRouter.build(RouteTable.Emr.EMR_MAIN).navigation()
    }

    /**
     * Takes the same two extras as navEditEmr; only the target path differs.
     */
    fun navEmrDetail(admissionId: String, organCode: String) {
        TheRouter.build(RouteTable.Emr.EMR_DETAIL)
            .withString("adm_id", admissionId)
            .withString("organCode", organCode)
            .navigation()
    }

    fun navEditEmr(admissionId: String, organCode: String) {
        TheRouter.build(RouteTable.Emr.EMR_EDIT)
            .withString("adm_id", admissionId)
            .withString("organCode", organCode)
            .navigation()
    }

    fun navPatientInfo(doctorId: String, organId: String, patientId: String) {
        TheRouter.build(RouteTable.Home.PATIENT)
            .withString("doctorId", doctorId)
            .withString("organId", organId)
            .withString("patientId", patientId)
            .navigation()
    }

    /**
     * Unlike most routes, the three values go inside a nested Bundle stored under "bundle". The
     * chat page must unwrap that Bundle first to read them.
     */
    fun navChat(admId: String, cardId: String, servCode: String) {
        val bundle = android.os.Bundle()
        bundle.putString("adm_id", admId)
        bundle.putString("card_id", cardId)
        bundle.putString("serv_code", servCode)
        TheRouter.build(RouteTable.Chat.C2C).withBundle("bundle", bundle).navigation()
    }

    fun navEPresDetail(id: String) {
        TheRouter.build(RouteTable.EPres.E_PRES_DETAIL).withString("id", id)
            .navigation()
    }

    /**
     * The images are sent in a nested Bundle under "bundle", keyed "data", with the start position
     * under "index". For example, three URLs with index 2 open on the third image. The index is
     * not checked against the list size.
     */
    fun navPreviewImage(
        images: ArrayList<String>,
        index: Int = 0
    ) {
        val bundle = Bundle()
        bundle.putInt("index", index)
        bundle.putStringArrayList("data", images)
        TheRouter.build(RouteTable.Common.PREVIEW)
            .withBundle("bundle", bundle)
            .navigation()
    }

    fun navMakeDiagnosis(
        admissionId: String,
        diagnosis: DiagnoseBean? = null
    ) {
        // apply returns the non-null diagnosis itself, so the run branch executes only when
        // diagnosis is null. Each call therefore navigates exactly once, with or without the
        // "data" Parcelable.
        diagnosis?.apply {
            TheRouter.build(RouteTable.Diagnosis.DIAGNOSIS_MAKE)
                .withString("adm_id", admissionId)
                .withParcelable("data", diagnosis)
                .navigation()
        } ?: run {
            TheRouter.build(RouteTable.Diagnosis.DIAGNOSIS_MAKE)
                .withString("adm_id", admissionId)
                .navigation()
        }
    }

    fun navEPres() {
        TheRouter.build(RouteTable.EPres.E_PRES_LIST).navigation()
    }

    /**
     * The URL is forwarded as given; no encoding or validation happens here.
     */
    fun navWeb(url: String) {
        TheRouter.build(RouteTable.Common.WEB).withString("url", url)
            .navigation()
    }

    fun navOrderDetail(admissionId: String) {
        TheRouter.build(RouteTable.Order.ORDER_DETAIL).withString("adm_id", admissionId)
            .navigation()
    }

    fun navApplyRefund(admissionId: String) {
        TheRouter.build(RouteTable.Order.APPLY_REFUND).withString("adm_id", admissionId)
            .navigation()
    }

    fun navWorkOrganList() {
        TheRouter.build(RouteTable.Work.ORGAN_LIST).navigation()
    }

    fun navSchedule() {
        TheRouter.build(RouteTable.Schedule.MY_SCHEDULE).navigation()
    }

    /**
     * isAppoint is sent under the generic key "bool", defaulting to false when the caller omits
     * it.
     */
    fun navReceiveOrderDetail(
        admissionId: String,
        doctorId: String,
        organId: String,
        patientId: String,
        servCode: String,
        isAppoint: Boolean = false
    ) {
        TheRouter.build(RouteTable.Order.RECEIVE_DETAIL)
            .withString("adm_id", admissionId)
            .withString("doctorId", doctorId)
            .withString("organId", organId)
            .withString("patientId", patientId)
            .withString("serv_code", servCode)
            .withBoolean("bool", isAppoint)
            .navigation()
    }

    fun navPrescription(
        admId: String,
        organCode: String,
        patientId: String,
        servType: Int,
        cardId: String,
        servCode: String
    ) {
        // patientId is stored under "id", not "patientId" as in navPatientInfo, and servType goes
        // under "type".
        TheRouter.build(RouteTable.Pres.PRES_MAIN)
            .withString("adm_id", admId)
            .withString("organCode", organCode)
            .withString("id", patientId)
            .withString("card_id", cardId)
            .withString("serv_code", servCode)
            .withInt("type", servType)
            .navigation()
    }

    fun navExamination(admissionId: String, organCode: String, serveType: Int) {
        // Uses the same "type" key for the service type as navPrescription.
        TheRouter.build(RouteTable.Examination.EXAM_MAIN)
            .withString("adm_id", admissionId)
            .withString("organCode", organCode)
            .withInt("type", serveType)
            .navigation()
    }
}
