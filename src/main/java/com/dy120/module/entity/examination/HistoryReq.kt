/*
 * Carries admId and organCode for a paged history query, starting at page 1 with 20 per page.
 */
package com.dy120.module.entity.examination

import com.dy120.module.entity.BaseRequest

data class HistoryReq(
    var admId: String?,
    var organCode: String?
): BaseRequest() {
    var pageNum = 1
    var pageSize: Int? = 20
}
