/*
 * Request naming a single mainId, plus whatever BaseRequest carries.
 */
package com.dy120.module.entity.emr

import com.dy120.module.entity.BaseRequest

data class QueryPresDetailsReq(
    val mainId: String
) : BaseRequest()
