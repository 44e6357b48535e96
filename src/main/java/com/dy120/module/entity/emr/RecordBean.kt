/*
 * One row of the paged result held by QueryPresListRes; every field is a nullable var, so missing
 * values can stay null.
 */
package com.dy120.module.entity.emr

data class RecordBean(
        var createTime:String?,
        var drugNameSplice:String?,
        var medicineType:Int?,
        var mosDrugId:String?,
        var mosStatus:Int?,
        var mosStatusDesc:String?,
        var patientAge:Int?,
        var patientGender:Int?,
        var patientName:String?,
        var presDeptName:String?,
        var presOrganName:String?
)
