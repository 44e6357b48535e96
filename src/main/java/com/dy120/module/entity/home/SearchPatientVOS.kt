/*
 * Holds one patient search hit with ids, name, age, gender and chat channel, each nullable.
 */
package com.dy120.module.entity.home

data class SearchPatientVOS(
    var admissionId: String?,
    var age: Int?,
    var chatChannel: String?,
    var gender: String?,
    var patientId: String?,
    var patientName: String?
)
