/*
 * Login request carrying the account number, auth code and key, with optional device details that
 * are set after construction.
 */
package com.dy120.module.entity.login

import com.dy120.module.entity.BaseRequest

data class AuthCodeLoginReq(
    var accountNo: String,
    var authCode: String,
    var authKey: String
) : BaseRequest() {
    var loginDeviceNum: String? = null
    var loginDeviceType: String? = null
    var loginDeviceUUID: String? = null
    var loginIp: String? = null
    /**
     * Starts as 1 rather than null, unlike the other optional fields.
     */
    var userType: Int? = 1
}
