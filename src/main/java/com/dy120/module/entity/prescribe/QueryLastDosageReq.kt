package com.dy120.module.entity.prescribe

import com.dy120.module.entity.BaseRequest

/**
 * <pre>
 *     desc   : 查询上次用药-请求信息
 * </pre>
 */
data class QueryLastDosageReq(val drugId: String) : BaseRequest()
