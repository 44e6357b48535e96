package com.dy120.module.entity.schedule

import com.dy120.module.entity.BaseRequest

/**
 * Same shape as the appointment query, but defaults to type 2 (today) and sends no status.
 */
data class QueryTodayScheduleReq(
    /**
     * 页码，填数字，如1
     */
    val pageNum: Int,
) : BaseRequest() {
    /**
     * 查询日期,格式 yyyy-MM-dd
     */
    var todayDate: String? = null

    /**
     * 每页加载数量
     */
    var pageSize = 20

    /**
     * 查询类型 1 我的门诊  2 今天 3 我的预约
     */
    var queryType: Int = 2
}
