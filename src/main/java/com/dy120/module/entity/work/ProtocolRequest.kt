package com.dy120.module.entity.work

import com.dy120.module.entity.BaseRequest

/**
 * 协议入参
 */

class ProtocolRequest() : BaseRequest() {
    //协议code
    var tipCode: String? = null
}
