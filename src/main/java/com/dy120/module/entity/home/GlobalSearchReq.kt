/*
 * Search request built from a keyword; chat filters and affixes stay null unless set, and paging
 * defaults to page 1 of 20 items.
 */
package com.dy120.module.entity.home

import com.dy120.module.entity.BaseRequest

data class GlobalSearchReq(
    var keyWord: String?

) : BaseRequest() {
    var chatChannel: String? = null
    var chatTypeList: ArrayList<String>? = null
    var postfix: String? = null
    var prefix: String? = null
    /**
     * Body properties, so equals and copy compare only keyWord.
     */
    var pageNum: Int = 1
    var pageSize: Int = 20
}
