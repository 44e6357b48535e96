package com.dy120.module.entity.receviceoder

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One row of the order list. It is parcelled inside QueryOrderListRes, so it must be Parcelable
 * too. payAmount is kept as the text the server sends and shown as is; payTime is a date-time
 * string, and voStatus/voDesc are the order state code and its label.
 */
@Parcelize
data class OrderBean(
    var admId: String?,        //接诊id
    var patientName: String?,
    var orderSeq: String?,     //订单号
    var organName: String?,
    var servType: Int?,        //服务类型
    var payAmount: String?,    //支付金额
    var payTime: String?,
    var voStatus: Int?,
    var voDesc: String?
) : Parcelable
