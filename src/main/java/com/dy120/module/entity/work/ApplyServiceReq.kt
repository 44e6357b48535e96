/*
 * Plain class, so equality is by identity; dataSource starts as "DOCTOR_ANDROID" unless
 * reassigned.
 */
package com.dy120.module.entity.work

import com.dy120.module.entity.BaseRequest

class ApplyServiceReq: BaseRequest() {
    var organId: String? = null
    var serviceId: String? = null
    var dataSource: String? = "DOCTOR_ANDROID"
}
