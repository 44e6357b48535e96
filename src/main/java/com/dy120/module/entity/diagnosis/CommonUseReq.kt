/*
 * Request for one page of a doctor's common entries, defaulting to twenty items per page.
 */
package com.dy120.module.entity.diagnosis

import com.dy120.module.entity.BaseRequest

data class CommonUseReq(val currentPage: Int, val doctorId: String) : BaseRequest() {
    var pageSize: Int = 20
    var bizType: String? = "ICD_10"
}
