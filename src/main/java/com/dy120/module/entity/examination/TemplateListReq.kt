/*
 * Paged template list request built on BaseRequest, with paging and filter fields.
 */
package com.dy120.module.entity.examination

import com.dy120.module.entity.BaseRequest

class TemplateListReq(val pageNum: Int) : BaseRequest(){

    /**
     * Separate from pageNum and stays null unless set.
     */
    var currentPage: Int? = null

    var organCode: String? = null
    var pageSize = 99
    var type = 2
}
