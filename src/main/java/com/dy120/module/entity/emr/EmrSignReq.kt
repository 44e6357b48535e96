package com.dy120.module.entity.emr

/**
 * Every property starts as null, so a request carries only the fields the caller assigns.
 */
class EmrSignReq {
    var admId: String? = null//病历id
    var bpInfo: String? = null//血压信息
    var description: String? = null//驳回原因
    var docName: String? = null//医生姓名
    var docSuggestion: String? = null//辅助检查
    var doctorId: String? = null//签字医生id
    var drug: String? = null//滥药经过
    /**
     * This list starts as null, so it must be assigned before items can be added.
     */
    var examine: MutableList<String>? = null//药物、过敏检查
    var examineDesc: String? = null//其他异常检查描述
    var irritability: String? = null//刺激物滥用
    var isPatAdmDesc: String? = null//诊断
    var lastDiagnosis: String? = null//上次诊断
    var lastHospital: String? = null//上次就诊医院
    var medicalId: String? = null//上次病例id
    var menstrualHistory: String? = null//月经史
    var openId: String? = null
    var personal: String? = null//既往史
    var phyExam: String? = null//体格检查
    var presentHistory: String? = null//现病史
    var previous: String? = null//精神或躯体疾病
    var principle: String? = null//初诊原则
    var revistor: Int? = null//是否复诊
    var stamp: String? = null//手写体电子印章
    var status: Int? = null//签名状态
    var treatment: String? = null//处理意见
    var userId: String? = null//患者id
}
