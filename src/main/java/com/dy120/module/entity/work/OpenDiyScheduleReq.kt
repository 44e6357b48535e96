package com.dy120.module.entity.work

import com.dy120.module.entity.BaseRequest

/**
 * @Description 开启关闭诊间定制排班
 */
data class OpenDiyScheduleReq(var diyScheduleStatus: Int, var organId: String, var serviceId: String) :
    BaseRequest() {
}
