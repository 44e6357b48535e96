/*
 * Parcelable third-party SDK login data; every field, including the login flag, may be null.
 */
package com.dy120.module.entity.login

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SdkLogin(
    var login: Int?,//判断标识
    var sig: String? ,//sig token
    var thirdSdk: String? ,//渠道标识
    var thirdSdkAccount: String? ,//渠道账号
) :
    Parcelable
