package com.dy120.module.entity.receviceoder

/**
 * 就诊信息-就诊记录-展业平台-已诊详情接口
 */
data class MedicalHistoryRes(
    var admissionInfo: AdmissionInfo?,
    var caImage: String?,
    var patientInfo: PatientInfo?,
    var previousInfo: PreviousInfo?
)
