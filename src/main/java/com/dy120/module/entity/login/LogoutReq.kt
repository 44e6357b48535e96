/*
 * Logout request that adds an optional device number to BaseRequest, null until set.
 */
package com.dy120.module.entity.login

import com.dy120.module.entity.BaseRequest

class LogoutReq : BaseRequest() {
    var deviceNumber: Int? = null
}
