/*
 * Holds the slot fields of ScheduleX without its two ID fields.
 */
package com.dy120.module.entity.work

data class ScheduleReq(
    var dailyLimit: Int,
    var endTime: String,
    var startTime: String,
    var weekDay: String
)
