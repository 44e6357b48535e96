package com.dy120.module.entity.prescribe

import com.dy120.module.entity.BaseRequest

/**
 * 配伍禁忌请求参数
 */

data class QueryTabooReq(val admId: String, val drugCode: String): BaseRequest()
