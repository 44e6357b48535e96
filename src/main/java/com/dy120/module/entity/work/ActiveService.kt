/*
 * Holds one service's settings, price, limits and schedule status as a data class with mutable
 * fields.
 */
package com.dy120.module.entity.work

/**
 * Every field is nullable, so any absent value stays null instead of failing construction.
 */
data class ActiveService(
    var canSet: Boolean?,
    var childService: List<Any>?,
    var docCode: String?,
    var numLimit: Int?,
    var oranCode: String?,
    var organId: String?,
    var price: Int?,
    var servCode: String?,
    var servTime: Int?,
    var servType: Int?,
    var serviceDesc: String?,
    var serviceId: String?,
    var serviceName: String?,
    var status: Int?,
    var scheduleStatus: ScheduleStatBean?
)
