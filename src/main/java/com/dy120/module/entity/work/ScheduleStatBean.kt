/*
 * Pairs a diyScheduleStatus integer with a desc text.
 */
package com.dy120.module.entity.work

data class ScheduleStatBean(
    var desc: String,
    var diyScheduleStatus: Int
)
