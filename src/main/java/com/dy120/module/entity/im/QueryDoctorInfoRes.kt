/*
 * Holds one doctor's profile and account details as a mutable data class that can travel between
 * Android components through a Parcel. Every property is nullable.
 */
package com.dy120.module.entity.im

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code from the primary-constructor properties only, so a property
 * declared in a class body would not survive parceling.
 */
@Parcelize
data class QueryDoctorInfoRes(
    var accountCode: String?,
    var accountId: String?,
    var certificateImage: String?,
    var certificateNum: String?,
    var certificateType: String?,
    var certificateTypeName: String?,
    var country: String?,
    var credentialsNo: String?,
    var credentialsType: String?,
    var credentialsTypeName: String?,
    var deptName: String?,
    var doctorAge: Int?,
    var doctorCode: String?,
    var doctorId: String?,
    var doctorName: String?,
    var email: String?,
    var gender: Int?,
    var introduction: String?,
    var organId: String?,
    var organName: String?,
    var phoneNum: String?,
    var portrait: String?,
    var profession: String?,
    var titleName: String?,
    var userId: String?
): Parcelable
