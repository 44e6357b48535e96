/*
 * Parcelable record of one work organization, with a selection flag that defaults to false.
 */
package com.dy120.module.entity.login

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class DoctorWorkInfo(
    var workOrganCode: String?,
    var workOrganId: String?,
    var workOrganLogo: String?,
    var workOrganName: String?,
    var isCheck: Boolean=false   //是否选中
) : Parcelable
