/*
 * Carries one medical-record admission entry as a mutable data class, with patient, doctor,
 * department, organization and status fields, each of which may be null.
 */
package com.dy120.module.entity.emr

import java.io.Serializable

/**
 * Implementing Serializable lets instances go through standard Java serialization, since every
 * field is a String or Int.
 */
data class EmrBean(
    var admId: String?,
    var admTime: String?,
    var admissionDate: String?,
    var deptName: String?,
    var diagnosisDesc: String?,
    var doctorId: String?,
    var medicalId: String?,
    var organId: String?,
    var organName: String?,
    var organPmiNo: String?,
    var patientAge: Int?,
    var patientDescription: String?,
    var patientGender: String?,
    var patientId: String?,
    var patientName: String?,
    var portrait: String?,
    var status: Int?,
    var statusDesc: String?,
    var organCode: String?
    ):Serializable
