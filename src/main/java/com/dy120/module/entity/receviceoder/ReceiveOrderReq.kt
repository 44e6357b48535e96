package com.dy120.module.entity.receviceoder

class ReceiveOrderReq {
    var admId: String? = null
    var currentDoctorId: String? = null
    /**
     * Defaults to a fixed channel label but stays var, unlike RefuseAdmReq's fixed channel.
     */
    var receiveChannel: String = "医生"
}
