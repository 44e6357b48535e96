/*
 * Pairs nullable scheduleTime and weekDay strings with a TimeRangeScheduling, and data-class
 * equality compares all three.
 */
package com.dy120.module.entity.schedule

data class ScheduleBean(
    var scheduleTime: String?,
    var timeRangeScheduling: TimeRangeScheduling?,
    var weekDay: String?
)
