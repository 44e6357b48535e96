/*
 * Fills htmlUrl and then ossUrl from a Parcel, either on construction or later through
 * readFromParcel, always reading in that order.
 */
package com.dy120.module.entity.emr

import android.os.Parcel

class UrlListBean() {
    var htmlUrl: String? = null
    var ossUrl: String? = null

    /**
     * The Parcel must hold the two strings in this same order, or the two fields receive each
     * other's values.
     */
    constructor(`in`: Parcel) : this() {
        htmlUrl = `in`.readString()
        ossUrl = `in`.readString()
    }

    fun readFromParcel(source: Parcel) {
        htmlUrl = source.readString()
        ossUrl = source.readString()
    }
}
