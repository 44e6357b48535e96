package com.dy120.module.im.uikit.bean

/**
 * 病史信息
 */
data class MedicalHistoryMsg(
    val admissionId: String?,
    val content: String?,
    val createTime: String?
)
