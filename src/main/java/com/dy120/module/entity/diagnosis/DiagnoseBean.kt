/*
 * Parcelable diagnosis record holding ICD and cm code and name pairs, time, medicine type, channel
 * and status, plus one UI-only flag.
 */
package com.dy120.module.entity.diagnosis

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * isDeleteAllowed sits outside the constructor, so unparcelled copies reset it to false, and
 * data-class equals, hashCode and copy ignore it.
 */
@Parcelize
data class DiagnoseBean(
    var cmCode: String?,
    var cmName: String?,
    var diagnostic: String?,
    var diagnosticId: String?,
    var diagnosticTime: Long,
    var icdCode: String?,
    var icdName: String?,
    var medicineType: Int,
    var operChannel: Int?,
    var organCode: String?,
    var status: Int?
) : Parcelable {
    // Not part of the parcel; set locally by the UI
    @IgnoredOnParcel
    var isDeleteAllowed: Boolean = false
}
