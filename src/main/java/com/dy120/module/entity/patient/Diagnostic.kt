/*
 * Diagnosis record; @Parcelize generates its Parcelable code so instances can travel in Android
 * bundles and intents.
 */
package com.dy120.module.entity.patient

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Diagnostic (
    var createDate : String?,
    var diagnostic:String?,
    var icdCode:String?,
    var icdName:String?
):Parcelable
