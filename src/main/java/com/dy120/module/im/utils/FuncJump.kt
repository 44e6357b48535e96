/*
 * Opens the screen that matches a tapped consultation menu entry, chosen by its display name.
 * Diagnosis, examination and prescription entries require a signed medical record and show a toast
 * otherwise. Examination and prescription also need organCode and servType (and patientId for
 * prescriptions). If any of these is null, nothing happens and no toast is shown. Names that match
 * no branch are ignored.
 */
package com.dy120.module.im.utils

import android.content.Context

import com.dy120.module.common.expand.showToast
import com.dy120.module.common.route.RouteNav
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.entity.im.MedicalRecordRes
import com.dy120.module.im.page.RecommendedDoctorActivity
import com.dy120.module.im.uikit.bean.UIKitMenuBean

object FuncJump {

    fun start(
        context: Context,
        menu: UIKitMenuBean,
        admId: String,
        record: MedicalRecordRes,
        cardId: String,
        servCode: String
    ) {
        // Signed means admAction is set and medicalRecordStatus is above 0. Example: admAction set
        // with status 1 gives true; a status of null or 0 gives false.
        val medicalRecordSigned = record.admAction != null && (record.medicalRecordStatus?.let {
            return@let it > 0
        } ?: false)
        when (menu.name) {
            "推荐医生" -> {
                RecommendedDoctorActivity.start(context, admId)
            }
            "电子病历" -> {
                // Only a status of exactly 1 opens the read-only detail; any other value,
                // including null, opens the editor.
                if (record.medicalRecordStatus != 1)
                    RouteNav.navEditEmr(admId, LoginHelper.getOrganCode())
                else
                    RouteNav.navEmrDetail(admId, LoginHelper.getOrganCode())
            }
            "检验检查" -> {
                // If either field is null, this branch neither navigates nor shows a toast.
                if (record.organCode != null && record.servType != null) {
                    if (medicalRecordSigned)
                        RouteNav.navExamination(admId, record.organCode!!, record.servType!!)
                    else showToast("请先确认电子病历")
                }
            }
            "电子处方" -> {
                RouteNav.navEPres()
            }
            "下诊断" -> {
                if (medicalRecordSigned) {
                    RouteNav.navMakeDiagnosis(admId)
                } else {
                    showToast("请先确认电子病历")
                }
            }
            "开处方" -> {
                if (record.organCode != null && record.patientId != null && record.servType != null){
                    if (medicalRecordSigned) {
                        RouteNav.navPrescription(admId, record.organCode!!, record.patientId!!, record.servType!!, cardId, servCode)
                    } else {
                        showToast("请先确认电子病历")
                    }
                }
            }
        }
    }
}
