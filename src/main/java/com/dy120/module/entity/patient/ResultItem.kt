package com.dy120.module.entity.patient

/**
 * 头：项目名|结果值|单位|参考值|是否正常|结果类型（填写-1）
 */
data class ResultItem(
    // 项目名
    var itemName: String?,
    // 参考值
    var referValue: String?,
    // 是否正常(null正常 H偏高 L偏低)
    var upDownFlag: String?,
    // 结果类型（填写-1）
    var resultType: Int?,
    // 结果值(文字或数字)
    var resultValue: String?,
    // 单位
    var unit: String?
)
