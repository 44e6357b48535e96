/*
 * Parcelable common-use entry; every field is nullable, so readers must null-check each value.
 */
package com.dy120.module.entity.diagnosis

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommonData(
    val bizId: String?,
    val code: String?,
    val content: String?,
    val id: String?,
    val name: String?
) : Parcelable
