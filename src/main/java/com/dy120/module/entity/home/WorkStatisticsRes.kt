/*
 * Holds home-screen work statistics as mutable, nullable fields; counts are Int, refusalRate and
 * totalScore are String, so callers must handle null.
 */
package com.dy120.module.entity.home

/**
 * As a data class, equality, hashCode and copy cover all thirteen properties.
 */
data class WorkStatisticsRes(
    var drugBackAmount: Int?,
    var fansCount: Int?,
    var gdpbTodayNum: Int?,
    var gdpbWaitNum: Int?,
    var inTeam: Boolean?,
    var jzppMatch: Int?,
    var jzppNotMatch: Int?,
    var jzppRecommend: Int?,
    var refusalRate: String?,
    var todayAdmAmount: Int?,
    var totalAdmAmount: Int?,
    var totalCommentAmount: Int?,
    var totalScore: String?,
)
