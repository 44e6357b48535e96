/*
 * Paged request with an optional keyword, defaulting to page one with twenty items.
 */
package com.dy120.module.entity.home

import com.dy120.module.entity.BaseRequest

data class ToBeReceiveReq(
    var keyWord: String? = null,
    var pageNum: Int = 1, // 第几页
    var pageSize: Int = 20, // 每页多少条
) : BaseRequest()
