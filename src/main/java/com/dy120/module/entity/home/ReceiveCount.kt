/*
 * Holds one count record: a date string, a total, and a type code with its description, all
 * nullable.
 */
package com.dy120.module.entity.home

data class ReceiveCount(
    var servDate: String?,
    var servTotal: Int?,
    var servType: Int?,
    var servTypeDesc: String?
)
