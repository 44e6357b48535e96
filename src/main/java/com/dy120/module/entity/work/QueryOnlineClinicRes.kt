/*
 * Data class holding one online clinic service returned by a query: organ and service identity,
 * text fields, a BigDecimal price that avoids floating-point rounding, numeric limits, flags and
 * nested config objects. Every property is a nullable var, so any missing value arrives as null
 * and callers must check it.
 */
package com.dy120.module.entity.work

import java.math.BigDecimal

/**
 * Only inquiryServiceConfigExpandVo and scheduleData default to null, so the other eighteen
 * arguments must be passed; equals, hashCode and copy cover all twenty properties.
 */
data class QueryOnlineClinicRes(var authGroupVO: AuthGroupVO?,
                                var dailyLimit: Int?,
                                var dcEnableDailyLimit: Boolean?,
                                var dcEnableNumLimit: Boolean?,
                                var dcEnablePrice: Boolean?,
                                var dcEnableServTime: Boolean?,
                                var introduction: String?,
                                var notice: String?,
                                var numLimit: Int?,
                                var organId: String?,
                                var organName: String?,
                                var price: BigDecimal?,
                                var profession: String?,
                                var serviceId: String?,
                                var serviceName: String?,
                                var serviceStatus: Int?,
                                var serviceTime: Int?,
                                var gdpbType: String?,
                                var inquiryServiceConfigExpandVo: ServiceConfigExpandVo? = null,
                                var scheduleData: ScheduleDataBean? = null)
