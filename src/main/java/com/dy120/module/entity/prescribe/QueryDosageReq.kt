package com.dy120.module.entity.prescribe

import com.dy120.module.entity.BaseRequest

/**
 * <pre>
 *     desc   : 查询计量单位-请求信息
 * </pre>
 */
data class QueryDosageReq(val drugCode: String, val organCode: String) : BaseRequest()
