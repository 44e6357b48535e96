package com.dy120.module.entity.diagnosis

/**
 * 诊断模板
 */
data class DiagnosisTemplateBean(

    /**
     * content : 模板内容
     */
    var content: String?,
    var drugs: String?,
    var orders: String?,
    var remark: String?,
    var status: String?,
    var templateId: String?,
    var templateName: String?,
    var templateNum: String?,
    var templatePrice: String?
)
