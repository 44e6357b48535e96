/*
 * Request adding schedules to one service; all four fields are non-null.
 */
package com.dy120.module.entity.work

import com.dy120.module.entity.BaseRequest

data class AddDocDiyScheduleReq(
    var groupCode: String,
    var organId: String,
    var scheduleList: List<ScheduleReq>,
    var serviceId: String
) : BaseRequest()
