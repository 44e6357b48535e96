/*
 * Rating summary; total is a String here, unlike AppraiseListRes's Int.
 */
package com.dy120.module.entity.home

data class AppraiseStarRes(
    var toAppraiserId: String?,
    // 好评率
    var favorableRate: Float?,
    var total: String?,
    var starList: List<AppraiseScores>?
)
