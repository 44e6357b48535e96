/*
 * Parcelable response; @Parcelize generates parcel writing and reading from the constructor
 * properties.
 */
package com.dy120.module.entity.work

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class GetAuthCodeRes(
    var authKey: String?,
    var canNext: Boolean?,
    var currentIndex: Int?,
    var exprieTime: Int?,
    var needSlider: Boolean?
) : Parcelable
