/*
 * Holds one patient record from a patient-info query, with identity, contact, organisation,
 * doctor, group and service-status fields, and is Parcelable so it can travel between Android
 * components.
 */
package com.dy120.module.entity.receviceoder

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code for every constructor property, including the GroupInfoBean
 * list. Only the Int and Long fields default to 0, so every String and list argument must still be
 * passed, even as null.
 */
@Parcelize
data class QueryPatInfoRes(
    var patientId: String?,
    var patientAdmId: String?,
    var admissionId: String?,
    var patientName: String?,
    var cardId: String?,
    var cardNo: String?,
    var userId: String?,
    var idcard: String?,
    var credType: String?,
    var telphone: String?,
    var gender: Int = 0,
    var groupIds: List<String>?,
    var groupNames: List<String>?,
    var organId: String?,
    var doctorId: String?,
    var doctorType: Int = 0,
    var portrait: String?,
    var organCode: String?,
    var age: Int = 0,
    var organName: String?,
    var pmiNo: String?,
    var pmi: String?,
    var remainNum: Int = 0,
    var countdown:Long = 0,
    var servType: Int = 0,
    var patientGroupBaseInfoVos: MutableList<GroupInfoBean>?,
    var status: Int = 0,
    var statusDesc: String?,
    var reviewScore: Int = 0,
    var vipType: Int = 0
) : Parcelable
