package com.dy120.module.entity.emr

/**
 * 电子病历信息
 * */
data class EmrDetailRes(
    var admissionInfo: AdmissionInfo?,
    var caImage: String?,
    var patientInfo: PatientInfo?,
    var previousInfo: PreviousInfo?,
    var status: Int?
)
