/*
 * Paged request filtered by itemStatusList; currentPage defaults to 0 and pageSize to 20.
 */
package com.dy120.module.entity.emr

import com.dy120.module.entity.BaseRequest

data class QueryPresListReq(
    val itemStatusList: List<Int>?,
    val currentPage: Int = 0
) : BaseRequest() {
    var docId: String? = null
    var pageSize: Int = 20
    var patientName: String? = null
}
