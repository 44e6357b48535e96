/*
 * Mutable refund message holder; createTime and type default to zero, and the text fields are
 * nullable.
 */
package com.dy120.module.im.uikit.bean

data class AcuteRefundMsg(
    var createTime: Long = 0,
    var type: Int = 0,
    var admissionId: String?,// 住院id
    var patient: String?,// 医院病人id
    var content: String?,// 内容
    var extra: String?// 扩展内容
)
