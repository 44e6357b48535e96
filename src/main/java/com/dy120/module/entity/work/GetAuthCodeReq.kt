/*
 * Request created empty, then filled by assigning its nullable properties.
 */
package com.dy120.module.entity.work

import com.dy120.module.entity.BaseRequest

class GetAuthCodeReq : BaseRequest() {
    var busiCode: String? = null
    var clientId: String? = null
    var organCode: String? = null
    var organId: String? = null
    var phoneNum: String? = null
    var tempCode: String? = null
    /**
     * Starts as false, not null, unlike every other field here.
     */
    var needCheck: Boolean? = false
}
