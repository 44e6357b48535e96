/*
 * Holds one doctor's profile and service details as a Kotlin data class. Every constructor
 * property is nullable, so any may be missing, and only these properties feed the generated
 * equals, hashCode, toString and copy.
 */
package com.dy120.module.entity.im

/**
 * 医生信息实体
 * 
 */
data class DoctorBean(
    var country: String?,
    var deptCode: String?,
    var deptName: String?,
    var docTags: List<String>?,
    var doctorCode: String?,
    var doctorId: String?,
    var doctorName: String?,
    var email: String?,
    var gender: Int?,
    var headPortraits: String?,
    var introduction: String?,
    var organId: String?,
    var organLevel: String?,
    var organName: String?,
    var price: Int?,
    var priority: String?,
    var profession: String?,
    var rareDiseaseProfession: String?,
    var receptionLevel: Int?,
    var satisfaction: String?,
    var servCode: String?,
    var servCodes: List<String>?,
    var servTime: Int?,
    var servTimes: Int?,
    var standardTitle: String?,
    var state: String?,
    var titelName: String?,
    var usable: Int?,
    var volunteerId: String?,
    var workOrganCode: String?,
    var workOrganId: String?,
    var workOrganName: String?
) {
    /**
     * Because this is declared in the body, it starts false, copy resets it to false, and it never
     * affects equality or hashCode.
     */
    var isCheck: Boolean = false
}
