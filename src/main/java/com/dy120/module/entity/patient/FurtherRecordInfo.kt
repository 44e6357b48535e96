package com.dy120.module.entity.patient

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 复诊记录·
 */
@Parcelize
data class FurtherRecordInfo(
    var age: Int?,
    var description: String?,
    var gender: String?,
    var imgUrls: List<String>?,
    var patientName: String?,
    var recordId: String?
): Parcelable {
}
