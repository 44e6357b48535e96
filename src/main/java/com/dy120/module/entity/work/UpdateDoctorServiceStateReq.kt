/*
 * BaseRequest subclass that carries the settings for one doctor service, including limits, price,
 * status, time and a nested ServiceConfigExpandVo; every field starts null until the caller
 * assigns it.
 */
package com.dy120.module.entity.work

import com.dy120.module.entity.BaseRequest

class UpdateDoctorServiceStateReq:BaseRequest() {
    var dailyLimit: Int? = null
    var gdpbType: String? = null
    var inquiryServiceConfigExpandVo: ServiceConfigExpandVo? = null
    var notice: String? = null
    var numLimit: Int? = null
    var organId: String? = null
    var price: Int? = null
    var serviceId: String? = null
    var serviceStatus: Int? = null
    var serviceTime: Int? = null
}
