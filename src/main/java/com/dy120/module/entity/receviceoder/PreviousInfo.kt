/*
 * Carries a patient's earlier medical history (drugs, tests, diagnoses, last hospital and disease
 * tags) as nullable fields with no logic of its own, so every reader must handle each null.
 */
package com.dy120.module.entity.receviceoder

data class PreviousInfo(
    var drug: String?, // 服药情况
    var examine: List<String>?, // 检验记录
    var illnessTime: String?, // 发病时间
    var irritability: String?,
    var lastDiagnosis: String?,
    var lastHospital: String?,
    var lastTime: Long?,
    var medicalId: String?,
    var personal: String?, // 个人情况
    var previous: String?, // 既往用药
    var principle: String?, // 既往检查
    var tags: String?, // 疾病记录 逗号隔开
    var applicationTime: Long?
)
