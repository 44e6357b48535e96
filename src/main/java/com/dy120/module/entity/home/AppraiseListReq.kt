/*
 * Paged review request; pageSize defaults to 20 and query is optional.
 */
package com.dy120.module.entity.home

import com.dy120.module.entity.BaseRequest

data class AppraiseListReq(
    var pageNum:Int
): BaseRequest() {
    var query: QueryRange? = null
    var pageSize = 20
}
