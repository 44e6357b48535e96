/*
 * Holds a login response whose properties are all nullable and mutable, so fields missing from the
 * reply stay null and callers can change values after creation.
 */
package com.dy120.module.entity.login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Generates the Parcel code, so the nested types such as DoctorLoginInfo and SdkLogin must also be
 * parcelable for this to compile.
 */
@Parcelize
data class LoginRes(
    var accountId: String?,
    //账号
    var accountNo: String?,
    var accountStatus: Int?,
    var alreadyStamp: String?,
    var approve: Boolean?,
    var caClientId: String?,
    var caEnv: String?,
    //CaOpenId
    var caOpenId: String?,
    //手机号
    var contactMobile: String?,
    var doctorLoginInfo: DoctorLoginInfo?,
    //失败原因
    var failReason: String?,
    var headPortrait: String?,
    //名字
    var name: String?,
    var nickName: String?,
    var pwdCheckResult: PwdCheckResult?,
    var sdkLogin: SdkLogin?,
    var token: String?,
    var userId: String?,
    var userInfoRespVO: UserInfoRespVO?,
    //用户类型
    var userType: Int?
) : Parcelable
