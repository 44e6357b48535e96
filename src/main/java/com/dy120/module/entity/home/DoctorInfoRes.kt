/*
 * Holds a doctor's account, credential, contact and organ details, all nullable and mutable; every
 * field is a constructor property, so data-class equals, hashCode and copy cover them all.
 */
package com.dy120.module.entity.home

data class DoctorInfoRes(
    var accountCode: String?,
    var accountId: String?,
    var certificateImage: String?,
    var certificateNum: String?,
    var certificateType: String?,
    var country: String?,
    var credentialsNo: String?,
    var credentialsType: String?,
    var doctorCode: String?,
    var doctorId: String?,
    var doctorName: String?,
    var email: String?,
    var gender: Int?,
    var organId: String?,
    var organName: String?,
    var phoneNum: String?,
    var portrait: String?,
    var userId: String?
)
