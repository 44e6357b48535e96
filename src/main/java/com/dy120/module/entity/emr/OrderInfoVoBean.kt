/*
 * Mutable payment record with the same field names, types and defaults as OrderInfoListBean; every
 * string field starts as null.
 */
package com.dy120.module.entity.emr

class OrderInfoVoBean {
    var bankTradeNo: String? = null
    var bizSysSeq: String? = null
    var channel: String? = null
    var channelCode: String? = null
    var createTime: String? = null
    var dealSeq: String? = null
    var merchantId: String? = null
    /**
     * Non-null Int starting at 0, so an unset amount reads as 0 rather than null.
     */
    var payAmount = 0
    var payMethod: String? = null
    var payTime: String? = null
}
