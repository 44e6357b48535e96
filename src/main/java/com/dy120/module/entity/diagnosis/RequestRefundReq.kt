/*
 * Refund request body; every field defaults to null, so callers fill in only the values they have.
 */
package com.dy120.module.entity.diagnosis

import com.dy120.module.entity.BaseRequest

/**
 * 请求退款请求
 */
class RequestRefundReq : BaseRequest() {
    var admissionId: String? = null  // 就诊ID
    var refundImType: Int? = null    // 退款类型
    var reason: String? = null       // 退款原因
    var remark: String? = null       // 备注
}
