/*
 * Holds one patient's hospital stay record as plain nullable fields: admission, discharge,
 * diagnoses, treatment, attending details and personal data.
 */
package com.dy120.module.entity.patient

/**
 * No parameter has a default, so all seventeen must be passed, null allowed; only patientAge is
 * numeric.
 */
data class QueryOutHisRes(
    var admissionDiagnosis: String?,
    var admissionTime: String?,
    var bedNo: String?,
    var department: String?,
    var dischargeAdvice: String?,
    var dischargeDiagnosis: String?,
    var dischargeTime: String?,
    var hospitalizationDays: String?,
    var medicalDirector: String?,
    var papmiNo: String?,
    var patientAge: Int?,
    var patientGender: String?,
    var patientName: String?,
    var patientNation: String?,
    var patientProfession: String?,
    var symptoms: String?,
    var treatmentProcess: String?
)
