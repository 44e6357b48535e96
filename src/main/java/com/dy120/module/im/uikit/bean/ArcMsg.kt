/*
 * Admission, diagnosis and inspection fields are read-only; only cardStatus is mutable, and it
 * defaults to zero.
 */
package com.dy120.module.im.uikit.bean

data class ArcMsg(
    val admId: String?,
    val admType: String?,
    val diagnosisResult: String?,   // 诊断结果
    val inspectionCheck: String?,   // 检查检验
    val docAdviceDate: String?,     // 就诊时间
    var cardStatus: Int = 0             // 卡片状态： 0 默认
)
