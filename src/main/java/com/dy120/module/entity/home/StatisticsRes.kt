package com.dy120.module.entity.home

/**
 * Every field is nullable; refusal rate and total score arrive as strings, not numbers.
 */
data class StatisticsRes(
    var drugBackAmount: Int?, // 待退药取药订单总量
    var fansCount: Int?, // 粉丝总数
    var inTeam: Boolean?, // 是否在团队里
    var refusalRate: String?, // 拒绝率
    var todayAdmAmount: Int?, // 今日接诊量
    var totalAdmAmount: Int?, // 总接诊量
    var totalCommentAmount: Int?, // 总评论量
    var totalScore: String?, // 总评分
)
