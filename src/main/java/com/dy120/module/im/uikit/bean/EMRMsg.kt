package com.dy120.module.im.uikit.bean

/**
 * 描述: 电子病历消息
 */
data class EMRMsg(
    val admissionId: String?,
    val title: String?,
    val medicalId: String?,
    val hisAdmId: String?,
    val desc: String?,
    val deptName: String?,
    val diagnose: String?,
    //就诊, 接诊
    var admissionDate: Long = 0L,
    var finishDate: Long = 0L,
)
