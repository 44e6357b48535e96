/*
 * Holds patient, organization and service identifiers as mutable properties; text fields start as
 * null, numeric ones as zero.
 */
package com.dy120.module.entity.emr

class PatientInfoVoBean {
    var patientId: String? = null
    var organId: String? = null
    var organCode: String? = null
    var patientName: String? = null
    var patientAge: Int = 0
    var patientGender: Int = 0
    var cardId: String? = null
    var servType: Int = 0
    var servCode: String? = null
    var cardNo: String? = null
}
