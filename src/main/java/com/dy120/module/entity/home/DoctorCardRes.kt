/*
 * Doctor card data whose fields are all nullable and mutable, so readers must handle absent
 * values.
 */
package com.dy120.module.entity.home

data class DoctorCardRes(
    var deptName: String?,
    var doctorName: String?,
    var doctorType: Int?,
    var gender: String?,
    var organName: String?,
    var portrait: String?,
    var servStatus: Int?,
    var shareCode: String?,
    var jumpCode: String?,
    var titleName: String?
)
