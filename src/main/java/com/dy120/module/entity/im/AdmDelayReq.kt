/*
 * Request holding an admId plus an integer and a string increase.
 */
package com.dy120.module.entity.im

import com.dy120.module.entity.BaseRequest

data class AdmDelayReq(
        val admId: String,
        val msgIncrease: Int,
        val timeIncrease: String
) : BaseRequest()
