package com.dy120.module.entity.receviceoder

import com.dy120.module.entity.BaseRequest

//refuseTagId	否	string	拒绝标签ID
//receiveChannel	否	string	接单渠道(微信公众号, 手机APP,无)
//todayNoReceive	否	int	1-今日不再分配, 0-全部不再分配
//message	否	string	拒绝理由
class RefuseAdmReq : BaseRequest() {
    var admId: String? = null
    var doctorId: String? = null
    var refuseTagId: String? = null
    /**
     * Declared val, so every refusal reports this same channel.
     */
    val receiveChannel: String = "HXGYAPP"
    /**
     * Defaults to 1 (today only); 0 stops all further assignment.
     */
    var todayNoReceive: Int? = 1
    var message: String? = null
}
