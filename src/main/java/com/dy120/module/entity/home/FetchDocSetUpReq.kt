/*
 * Request that adds a nullable type code to whatever BaseRequest carries.
 */
package com.dy120.module.entity.home

import com.dy120.module.entity.BaseRequest

data class FetchDocSetUpReq(
    val typeCode: String?
) : BaseRequest()
