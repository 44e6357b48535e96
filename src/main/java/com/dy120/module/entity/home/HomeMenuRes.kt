/*
 * Carries the home menu response as three nullable HomeMenu lists, and Parcelize generates the
 * Parcelable code for all three.
 */
package com.dy120.module.entity.home

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeMenuRes(

    var serviceList: List<HomeMenu>?,

    var moreList: List<HomeMenu>?,

    var otherList: List<HomeMenu>?

) : Parcelable
