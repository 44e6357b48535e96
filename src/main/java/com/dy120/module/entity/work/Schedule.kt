/*
 * Groups a list of ScheduleX slot entries under one groupCode.
 */
package com.dy120.module.entity.work

data class Schedule(
    var groupCode: String,
    var schedule: List<ScheduleX>
)
