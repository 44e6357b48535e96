/*
 * Mutable holder whose seven properties are all nullable and are set only through the primary
 * constructor.
 */
package com.dy120.module.im.uikit.bean

class ReportMsg constructor(
    var admId: String?,
    var appointStartTime: Long?,
    var appointTime: String?,
    var index: Int?,
    var reportTime: String?,
    var servWay: Int?,//是否线上复诊（1 线上 2 线下）
    var sum: Int?
) {

}
