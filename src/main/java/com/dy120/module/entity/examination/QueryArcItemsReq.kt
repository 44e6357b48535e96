/*
 * Paged BaseRequest carrying keyword and organ code, defaulting to page 1 with 20 per page.
 */
package com.dy120.module.entity.examination

import com.dy120.module.entity.BaseRequest

data class QueryArcItemsReq(
    var keyWord: String?, // 检索关键字
    var organCode: String?, // 机构组织编码
) : BaseRequest() {
    /** 当前页 */
    var currentPage: Int? = 1

    var queryArcCaseDetail: Int? = 1

    /**
     * Unlike queryArcCaseDetail, this flag is a String, defaulting to "1".
     */
    var queryArcCase: String? = "1"

    /** 一页数量 */
    var pageSize: Int = 20
}
