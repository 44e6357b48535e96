package com.dy120.module.entity.schedule

import com.dy120.module.entity.BaseRequest

/**
 * Defaults to query type 3 with status 1, so it asks for booked appointments awaiting a visit, 20
 * per page.
 */
data class QueryAppointmentScheduleReq(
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
    var queryType: Int = 3

    /**
     * 挂单排班状况 1 已预约待就诊
     */
    var gdpbStatus: Int = 1
}
