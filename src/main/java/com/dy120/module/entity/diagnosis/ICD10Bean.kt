/*
 * Parcelable pair of ICD code and disease name, so it can be passed between Android components.
 */
package com.dy120.module.entity.diagnosis

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ICD10Bean(// 缩写码 如 A10
        var icdCode: String?, // 疾病中文名称
        var icdName: String?
) : Parcelable
