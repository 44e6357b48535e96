/*
 * One prescription entry with a numeric status code, an optional status text and a Long
 * prescribeDate.
 */
package com.dy120.module.entity.diagnosis

data class QueryUpdatePresListRes(
    val drugMainId: String?,
    val itemStatus: Int,
    val itemStatusDesc: String?,
    val medicineType: Int,
    val prescribeDate: Long,
    val rpContent: String?
)
