/*
 * Mutable holder of optional business fields, almost all defaulting to null so keys absent from
 * the payload stay null; Gson fills it when BizDataOrStringAdapter meets an object rather than a
 * string.
 */
package com.dy120.module.entity.im

class BizData {
    var recordId: String? = null
    var organName: String? = null
    var deptName: String? = null
    var doctorId: String? = null
    var doctorName: String? = null
    var servWay: Int? = null
    var hisSchemeId: String? = null
    var sum: Int? = null
    /**
     * Non-null Int defaulting to 0, so a missing cardStatus reads as 0 rather than null.
     */
    var cardStatus: Int = 0
    var appointTime: String? = null
    var appointStartTime: Long? = null
    var finishDate: Long? = null
    var admissionId: String? = null
    var admType: String? = null
    var docAdviceDate: String? = null
    var linkMainId: String? = null
    var content: String? = null
    /**
     * createTime and presDate are non-null Longs left at 0 when absent.
     */
    var createTime: Long = 0
    var presCodeStr: String? = null
    var diagnosisResult: String? = null
    var presDate: Long = 0
    var requireType: String? = null
    var title: String? = null
    var diagnostic: String? = null   //诊断
    var description: String? = null
    var question:String?=null
    var requireDesc: String? = null
    var admId: String? = null
    var reportTime: String? = null
    var headPortraits: String? = null
    var titelName: String? = null
    var tagName: String? = null
    /**
     * Nullable but starts at 0, so gender stays 0 when the key is missing.
     */
    var gender : Int? = 0
    var drugName: String? = null
    var mainId: String? = null
    var drugAdmType: Int = 0
    var mosDrugId: String? = null
    var diagnosisDate: String? = null
    var diagnose: String? = null
    var diagnosisContent: String? = null

    var inspectionCheck: String? = null
    var index: Int? = null

}
