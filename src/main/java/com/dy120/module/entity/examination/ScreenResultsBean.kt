/*
 * One screening rule result: module, severity, block and audience flags, and warning texts, all as
 * nullable strings.
 */
package com.dy120.module.entity.examination

class ScreenResultsBean {
    var Abstract: String? = null
    var ModuleID: String? = null
    // 模块名称
    var ModuleName: String? = null
    // 警示级别
    var Severity: String? = null
    var PrSlCode: String? = null
    /**
     * Flag kept as a String, not a Boolean, like ShowToDoctor and ShowToPharm.
     */
    var ShouldBlock: String? = null
    // 本规则是否面向医生发送预警
    var ShowToDoctor: String? = null
    // 本规则是否面向药剂发送预警
    var ShowToPharm: String? = null
    // 触发规则代码
    var SlCode: String? = null
    var Warning: String? = null
    var OtherWarning: String? = null
}
