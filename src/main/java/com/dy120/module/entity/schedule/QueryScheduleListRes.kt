/*
 * Holds a nullable ScheduleList list and a nullable total, so either may be absent.
 */
package com.dy120.module.entity.schedule

data class QueryScheduleListRes(
    var list: List<ScheduleList>?,
    var total: Int?
)
