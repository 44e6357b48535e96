package com.dy120.module.entity.schedule

/**
 * 按时段划分的排班信息
 */
data class TimeRangeScheduling(
    var morning: ScheduleDetailBean?,   //上午排班服务
    var afternoon: ScheduleDetailBean?, //下午排班服务
    var wholeday:  ScheduleDetailBean?  //全天排班服务
)
