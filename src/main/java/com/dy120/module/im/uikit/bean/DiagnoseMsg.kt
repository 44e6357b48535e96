package com.dy120.module.im.uikit.bean

/**
 * 描述: 诊断消息
 */
data class DiagnoseMsg(
    val admissionId: String?,
    val cardTitle: String?,
    val diagnosisDate: String?,
    val diagnosisContent: String?
)
