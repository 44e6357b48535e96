/*
 * Read-only holder for an admission's receiving hospital, department, principle, hisCode and
 * nodeCode, all nullable.
 */
package com.dy120.module.im.uikit.bean

data class BookingMsg(
    val admId: String?,
    val admittedHospital: String?,  // 接诊医院
    val hospitalDepartment: String?,    // 接诊科室
    val admissionPrinciple: String?,    // 接诊原则
    val hisCode: String?,           // 本地his
    val nodeCode: String?           // 节点编号
)
