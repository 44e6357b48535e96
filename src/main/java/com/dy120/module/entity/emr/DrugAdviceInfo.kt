/*
 * As a data class, equality, hashing and copy cover all six nullable fields; medicineType may be
 * null here.
 */
package com.dy120.module.entity.emr

data class DrugAdviceInfo(
    var cmUsageDesc: String?,
    var createTime: String?,
    var drugInfos: List<DrugInfo>?,
    var mainId: String?,
    var medicineType: Int?,
    var remark: String?,
)
