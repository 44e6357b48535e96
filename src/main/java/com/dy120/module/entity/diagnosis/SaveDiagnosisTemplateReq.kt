/*
 * Diagnosis-template save request; only the constructor's content counts in data-class equals and
 * hashCode, while organCode and type are set afterwards.
 */
package com.dy120.module.entity.diagnosis

import com.dy120.module.entity.BaseRequest

/**
 * 保存诊断模版请求
 */
data class SaveDiagnosisTemplateReq(
    val content: String,                // 模版内容
) : BaseRequest() {
    var organCode: String? = null    // 机构编码
    var type: Int = 1                   // 模板类型
}
