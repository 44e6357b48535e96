/*
 * Request holding only a read-only, nullable organId on top of BaseRequest.
 */
package com.dy120.module.entity.work

import com.dy120.module.entity.BaseRequest

class QueryActiveBusinessReq(
    val organId: String?,
) : BaseRequest() {
}
