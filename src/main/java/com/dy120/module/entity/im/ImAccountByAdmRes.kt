/*
 * Response linking doctor and patient IM accounts with group, room and status; every field is
 * nullable.
 */
package com.dy120.module.entity.im

data class ImAccountByAdmRes(
    var docImAccount:String?,
    var doctorId:String?,
    var doctorType:Int?,
    var groupId:String?,
    var organCode:String?,
    var organId:String?,
    var patImAccount:String?,
    var patientId:String?,
    var roomNum:Int?,
    var status:Int?
)
