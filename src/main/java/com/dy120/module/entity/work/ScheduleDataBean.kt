/*
 * Pairs a diyScheduleStatus integer with the list of Schedule groups.
 */
package com.dy120.module.entity.work

data class ScheduleDataBean(
    var diyScheduleStatus: Int,
    var scheduleList: List<Schedule>
)
