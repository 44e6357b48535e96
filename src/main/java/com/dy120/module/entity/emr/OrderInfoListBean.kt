/*
 * Mutable payment record whose fields are strings that start as null.
 */
package com.dy120.module.entity.emr

class OrderInfoListBean {
    var bankTradeNo: String? = null
    var bizSysSeq: String? = null
    var channel: String? = null
    var channelCode: String? = null
    var createTime: String? = null
    var dealSeq: String? = null
    var merchantId: String? = null
    /**
     * Unlike the string fields, payAmount is a non-null Int starting at 0, so an unset amount
     * reads as 0, never null.
     */
    var payAmount = 0
    var payMethod: String? = null
    var payTime: String? = null

}
