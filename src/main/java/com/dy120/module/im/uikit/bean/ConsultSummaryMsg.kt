package com.dy120.module.im.uikit.bean

/**
 * 描述: 问诊小结消息
 */
data class ConsultSummaryMsg(
    val admissionId: String?,
    val cardTitle: String?,
    val summaryDate: String?,
    val summaryContent: String?
)
