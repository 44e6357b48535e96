/*
 * Immutable request pairing an admId with a doctorId, extending BaseRequest.
 */
package com.dy120.module.entity.im

import com.dy120.module.entity.BaseRequest

data class EndAdmReq (
    val admId:String,
    val doctorId:String
):BaseRequest()
