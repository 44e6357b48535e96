package com.dy120.module.entity.login

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * The doctor part of the login result. It is parcelled inside LoginRes, so it must be Parcelable
 * too. Every field is nullable; gender is 1 for male.
 */
@Parcelize
data class DoctorLoginInfo(
    var baseOrganId: String?,
    var baseOrganCode: String?,
    var doctorId: String?,
    var doctorCode: String?,
    var doctorName: String?,
    var gender: Int?,
    var portrait: String?   //头像
) : Parcelable
