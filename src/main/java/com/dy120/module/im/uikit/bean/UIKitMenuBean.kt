/*
 * Menu entry with a name and an optional drawable resource id that can be passed between Android
 * components as a Parcelable. writeToParcel writes the name and then the resId, and the parcel
 * constructor reads them back in that same order, so the two must change together.
 */
package com.dy120.module.im.uikit.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes

data class UIKitMenuBean(var name: String?) : Parcelable {
    var code: String? = null
        private set

    @DrawableRes
    var resId: Int? = null

    constructor(name: String, @DrawableRes resId: Int) : this(name) {
        this.resId = resId
    }

    constructor(parcel: Parcel) : this(parcel.readString()) {
        // A null resId comes back as null, and as? Int keeps it null instead of throwing.
        resId = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeValue(resId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UIKitMenuBean> {
        override fun createFromParcel(parcel: Parcel): UIKitMenuBean {
            return UIKitMenuBean(parcel)
        }

        override fun newArray(size: Int): Array<UIKitMenuBean?> {
            return arrayOfNulls(size)
        }
    }
}
