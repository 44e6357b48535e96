/*
 * Wraps a nullable list of ScheduleBean entries, so results may be null rather than empty.
 */
package com.dy120.module.entity.schedule

class OnlineScheduleRes(
    /**
     * 医生号源信息
     */
    var results: List<ScheduleBean>?
)
