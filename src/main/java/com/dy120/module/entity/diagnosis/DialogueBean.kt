/*
 * Holds one diagnosis record that can be passed between Android components via Parcelable. getName
 * chooses which name to show from medicineType.
 */
package com.dy120.module.entity.diagnosis

import android.os.Parcelable
import android.text.TextUtils

import kotlinx.parcelize.Parcelize

@Parcelize
data class DialogueBean(
        var admId: String? = null,
        var admChannel: String? = null,
        var admType: String? = null,
        var diaDate: String? = null,
        var diaDateTime: String? = null,
        var diaDesc: String? = null,
        var diaRowId: String? = null,
        var diaUser: String? = null,
        var icdId: String? = null,
        var icdName: String? = null,
        var cmName: String? = null,
        var cmCode: String? = null,
        var organCode: String? = null,
        var pmi: String? = null,
        var typeDesc: String? = null,
        // 诊断类型  0：西医   1：中医
        val medicineType: Int = 0,
) : Parcelable {
    fun getName(): String? {
        // Any medicineType other than 0 takes the Chinese-medicine branch. An empty or null name
        // falls back to a placeholder text. For cmName, the literal string "null" also counts as
        // missing, so medicineType 1 with cmName "null" returns the Chinese-medicine placeholder.
        return if (medicineType == 0) {
            // 西医
            if (!TextUtils.isEmpty(icdName)) icdName else "暂无ICD-10诊断"
        } else {
            // 中医
            if (!TextUtils.isEmpty(cmName) && "null" != cmName) cmName else "暂无中医病症"
        }
    }
}
