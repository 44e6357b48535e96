/*
 * A BaseRequest that adds one integer reason type.
 */
package com.dy120.module.entity.patient

import com.dy120.module.entity.BaseRequest

data class RefundReasonReq(
    var reasonType: Int
): BaseRequest()
