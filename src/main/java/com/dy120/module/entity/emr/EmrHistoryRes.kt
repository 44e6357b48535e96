/*
 * Holds a patient's earlier medical-record history; every field is nullable, so any item may be
 * missing.
 */
package com.dy120.module.entity.emr

/**
 * Only examine is a list of strings.
 */
data class EmrHistoryRes(
    var drug: String?,
    var examine: List<String>?,
    var illnessTime: String?,
    var irritability: String?,
    var lastDiagnosis: String?,
    var lastHospital: String?,
    var lastTime: String?,
    var medicalId: String?,
    var personal: String?,
    var previous: String?,
    var principle: String?,
    var tags: String?,
    var presentHistory: String?
)
