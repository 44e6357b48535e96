/*
 * Request holding an admission id, sent with a fixed receive channel.
 */
package com.dy120.module.entity.receviceoder

import com.dy120.module.entity.BaseRequest

class MdtReceiveOrderReq : BaseRequest() {
    var admId: String? = null
    val receiveChannel = "医生"
}
