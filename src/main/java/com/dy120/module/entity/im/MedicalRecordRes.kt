/*
 * Groups the fields of one response record in a mutable data class: doctor and patient details,
 * order and organ identifiers, times, counts, status codes, and nested lists of medical records
 * and team entries.
 */
package com.dy120.module.entity.im

import com.dy120.module.entity.emr.PatientInfo

/**
 * Every property except imGroupType is nullable and has no default, so callers must pass each one,
 * even as null. imGroupType defaults to 0. The time fields mix types: endTime and nowTime are
 * Long, while startTime, expiredTime and nCreatTime are String.
 */
data class MedicalRecordRes(
    var admAction: AdmAction?,
    var breathNotice: String?,
    var currentDoctorId: String?,
    var currentNum: Int?,
    var docType: Int?,
    var doctorId: String?,
    var doctorName: String?,
    var doctorPortrait: String?,
    var endTime: Long?,
    var expiredTime: String?,
    var furtherRecord: Int?,
    var hisAdmChannel: String?,
    var imGroupType: Int = 0,
    var mdtIdArr: List<String>?,
    var medicalRecord: List<MedicalRecord>?,
    var nCreatTime: String?,
    var nowTime: Long?,
    var orderId: String?,
    var organCode: String?,
    var organId: String?,
    var patientId: String?,
    var patientImageUrl: String?,
    var patientInfo: PatientInfo?,
    var patientName: String?,
    var pauseTime: Int?,
    var receptionTime: Int?,
    var servTime: Int?,
    var servType: Int?,
    var servTypeDesc: String?,
    var startTime: String?,
    var status: Int?,
    var teamAdmProcess: List<TeamAdmProces>?,
    var teamChatLiat: List<TeamChatLiat>?,
    var teamDescription: String?,
    var totalCount: Int?,
    var totalNum: Int?,
    var userId: String?,
    var medicalRecordStatus: Int?,
)
