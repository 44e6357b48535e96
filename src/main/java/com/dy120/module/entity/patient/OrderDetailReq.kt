/*
 * Request body carrying one required, read-only admId on top of BaseRequest.
 */
package com.dy120.module.entity.patient

import com.dy120.module.entity.BaseRequest

data class OrderDetailReq(
    val admId: String
) : BaseRequest()
