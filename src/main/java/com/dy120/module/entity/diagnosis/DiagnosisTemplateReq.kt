/*
 * Holds the query fields for a diagnosis template lookup, paged with a fixed page size of 99.
 */
package com.dy120.module.entity.diagnosis

import com.dy120.module.entity.BaseRequest

/**
 * 诊断模板查询请求参数
 */
class DiagnosisTemplateReq : BaseRequest() {
    var organCode: String? = null
    var type: Int = 1
    /**
     * Page numbering defaults to the first page, 1.
     */
    var currentPage: Int = 1
    var orderBy: Int = 1
    /**
     * 每页返回的条目数
     */
    val pageSize: Int = 99
}
