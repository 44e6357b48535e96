/*
 * Group with an id, name and total, made parcelable by the parcelize plugin.
 */
package com.dy120.module.entity.receviceoder

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 *@describe:分组
 */


@Parcelize
data class GroupInfoBean(
    var groupId: String?,
    var groupName: String?,
    var groupTotal: Int = 0
) : Parcelable {
    /**
     * Left out of the parcel, so a copy read back from a parcel resets this to true.
     */
    @IgnoredOnParcel
    var isShowDivider: Boolean = true
}
