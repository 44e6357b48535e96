/*
 * Holds one consultation record as mutable constructor properties, most nullable and defaulting to
 * null, and derives a display title and service classifications from them. The classification
 * checks read only servType and relationType, so setting either after construction changes their
 * results at once.
 */
package com.dy120.module.entity.home

class AdvisoryRecord(
    var admId: String? = null                     ,
    var admIdArr: MutableList<String>? = null,
    var age: Int? = null                          ,
    var createTime: Long? = null                  ,
    var doctorId: String? = null                  ,
    var cardId: String? = null                    ,
    var doctorType: Int = 1,
    var free: Boolean? = null                     ,
    var furtherRecord: Int? = null                ,
    var gender: Int? = null                       ,
    var imGroupId: String? = null                 ,
    var informStatus: Boolean? = null             ,
    var mdtAdmDesc: String? = null                ,
    var orderId: String? = null                   ,
    var organId: String? = null                   ,
    var organName: String? = null                 ,
    var organCode: String? = null                 ,
    var packageId: String? = null                 ,
    var packageName: String? = null               ,
    var packageStatus: Int? = null                ,
    var patientId: String? = null                 ,
    var patientName: String? = null               ,
    var portrait: String? = null                  ,
    var servType: Int? = null                     ,
    var servCode: String? = null                  ,
    var servTypeDesc: String? = null              ,
    var status: Int? = null                       ,
    var statusDesc: String? = null                ,
    var updateTime: Long? = null                  ,
    var diagnosisDescription: String? = null      ,
    var vipType: Int? = null,
    var countdown: Long = 0L,
    var patientImAccount: String? = null          ,
    var relationAdmId: String? = null             ,
    var relationAdmIdArr: MutableList<String>? = null,
    var relationImGroupId: String? = null         ,
    var roomNum: String? = null,
    var relationType: Int = 0                     ,
    var endTime: Long = 0                         ,
    var sessionName: String? = null               ,
    var servWay: Int? = null                      ,
    var appointType: Int? = null                  ,
    var appointStartTime: Long? = null            ,
    var appointEndTime: Long? = null              ,
    var reportTime: Long? = null,
    var action: Int? = 0,
    var callStatus: Int? = null                   ,
    var sourceName: String? = null                ,
    var firstVisitDocName: String? = null         ,//初诊医生
    var referralLabels: String? = null            ,//下转按钮文案
    var messageVo: MessageBean? = null,
    var unReadNum: Int = 0

) {

    // Not a constructor parameter, so it starts null and can only be set through the property
    // after construction.
    var desc: String? = null

    // Rebuilt from patientName on every read; a null patientName comes out as the text null before
    // the fixed suffix, because Kotlin string templates render null that way.
    val teamName:String
        get() = "${patientName}的慢病复诊"

    // A null servType equals neither code, so the result is false; only 26 or 10 give true.
    fun isChronic() = servType == 26 || servType ==10 
    // 慢病分组  
    fun isChronicGroup() : Boolean = servType == 24 && relationType == 0

    // True for servType 24 whatever relationType holds, so it overlaps both group checks; with
    // relationType 2, only this check is true.
    fun isMDT(): Boolean = servType == 24
    // With relationType left at its default 0, a servType 24 record counts as a chronic group
    // instead; only relationType 1 matches here.
    fun isMDTDoctorGroup() : Boolean = servType == 24 && relationType == 1


}
