/*
 * Request carrying one non-null group code, extending BaseRequest.
 */
package com.dy120.module.entity.work

import com.dy120.module.entity.BaseRequest

data class DelDiyScheduleReq(val groupCode: String) : BaseRequest() {

}
