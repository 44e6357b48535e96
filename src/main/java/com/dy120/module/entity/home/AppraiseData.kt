/*
 * Holds one review record; @Parcelize generates the Parcelable code so it can travel between
 * Android components.
 */
package com.dy120.module.entity.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppraiseData(
    // 评价人端
    var fromAppraiser: String?,
    var bizComment:String?,
    // 标签
    var tagsNames: String?,
    var bizScore: Int,
    var reviewId: String?,
    var admId: String?,
    var commentTime: String?
): Parcelable
