/*
 * Carries one patient visit record between Android components: Gson fills it from JSON and it
 * travels as a Parcelable.
 */
package com.dy120.module.entity.diagnosis

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from every constructor property, so any property added must
 * have a parcelable type; the JSON key isPatAdmDesc lands in patAdmDescFlag.
 */
@Parcelize
class AdmissionBean(

    @SerializedName("isPatAdmDesc")
    var patAdmDescFlag: String?,
    var isDocAdmDesc: String?,
    var patAdmDesc: String?,
    var admId: String?,
    var age: Int = 0,
    var allergyHistory: String?,
    var beginDate: String?,
    /**
     * 就诊摘要
     */
    var description: String?,
    var gener: String?,
    var patientId: String?,
    var patientName: String?,

    /**
     * 就诊摘要
     */
    var recordName: String?,
    var status: String?,
    var statusName: String?,
    var diagnostic: String?,
    var hasDiagnose: Int = 0,
    var diagnosticList: List<Diagnostic>?,
    var mainId: String?,
    var showRef: Int = 0,
    var birthTime: String?,
    var pmiNo: String?,
) : Parcelable {

}
