package com.dy120.module.entity.receviceoder

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcel code from the constructor, so OrderBean must itself be Parcelable.
 */
@Parcelize
data class QueryOrderListRes(
        val total:Int,
        val list:List<OrderBean>
):Parcelable
