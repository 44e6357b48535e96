/*
 * Message query whose data-class equality and copy use only carId and doctorUserId, while the body
 * fields hold mutable presets.
 */
package com.dy120.module.entity.im

data class GetImMessageReq(
    val carId:String,
    val doctorUserId:String
) {
    var businessCode:String?=null
    var msgId:String?=null
    var userId:String?=null
    var appCode:String="EHOS_DOCTOR"
    var pageSize:Int=20
    var msgType:Int=1
    val page:Int = 1
    var sortOrder:String="DESC"
}
