/*
 * Password login request whose device fields default to empty strings and whose device type
 * defaults to "APP".
 */
package com.dy120.module.entity.login

import com.dy120.module.entity.BaseRequest

class LoginByAccountReq : BaseRequest() {
    var accountNo: String? = null
    var password: String? = null
    var loginDeviceNum: String? = ""
    var loginDeviceUUID: String? = ""
    var loginDeviceType: String = "APP"
}
