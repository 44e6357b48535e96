/*
 * One slot: weekDay, start and end time strings, dailyLimit, two IDs.
 */
package com.dy120.module.entity.work

data class ScheduleX(
    var dailyLimit: Int,
    var diyFkId: String,
    var endTime: String,
    var itemPkId: String,
    var startTime: String,
    var weekDay: String
)
