/*
 * Immutable request value holding a required itemId and a nullable caseId, extending BaseRequest.
 */
package com.dy120.module.entity.examination

import com.dy120.module.entity.BaseRequest

data class ArcDrugInfoReq(
    val itemId: String,
    val caseId: String?,
    ) : BaseRequest() {
}
