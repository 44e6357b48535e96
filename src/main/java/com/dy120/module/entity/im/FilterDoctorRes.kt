/*
 * Result page holding a nullable doctor list and a nullable total count.
 */
package com.dy120.module.entity.im

data class FilterDoctorRes(
    var list:List<DoctorBean>?,
    var total:Int?
    )
