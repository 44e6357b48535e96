package com.dy120.module.entity.emr

/**
 * Every field is nullable with no default, so each must be passed, even as null, when
 * constructing.
 */
data class PreviousInfo(
    var applicationTime: String?,//病历申请时间
    var description: String?,
    var drug: String?,//过敏药物
    var examine: List<String>?,
    var examineDesc: String?,//检查描述
    var illnessTime: String?,//发病时间
    var irritability: String?,//刺激性
    var lastDiagnosis: String?,//既往诊断
    var lastHospital: String?,//既往医院
    var lastTime: String?,//既往时间
    var medicalId: String?,
    var menstrualHistory: String?,//月经史
    var personal: String?,//个人史
    var presentHistory: String?,//现病史
    var previous: String?,//既往史
    var principle: String?,//主诉
    var tags: String?,
)
