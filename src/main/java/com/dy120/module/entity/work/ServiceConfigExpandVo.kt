/*
 * Mutable holder of service configuration values; every property is nullable and starts null, so
 * readers must handle absent values.
 */
package com.dy120.module.entity.work

import java.math.BigDecimal

class ServiceConfigExpandVo {
    var type: String? = null
    var organId: String? = null
    var configName: String? = null
    var id: Int? = null
    var doctorId: String? = null
    var createTime: Long? = null
    var serviceTime: Long? = null
    var phoneTime: Int? = null
    var dailyLimit: Int? = null
    var numLimit: Int? = null
    var phoneNumber: String? = null
    /**
     * BigDecimal keeps decimal prices exact instead of rounding them as binary floating point.
     */
    var price: BigDecimal? = null
    var inquiryServiceConfigId: String? = null
    var notice: String? = null
}
