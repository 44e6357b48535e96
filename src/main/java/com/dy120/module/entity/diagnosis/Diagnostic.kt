package com.dy120.module.entity.diagnosis

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 诊断结果
 */
@Parcelize
class Diagnostic(
    /**
     * 诊断ID
     */
    var diagnosticId: String?,
    /**
     * 诊断内容
     */
    var diagnostic: String?,
    /**
     * 诊所or参保单位编号
     */
    var organCode: String?,
    /**
     * 诊断编码
     */
    var icdCode: String?,
    /**
     * 诊断名称
     */
    var icdName: String?,
    /**
     * 诊断时间
     */
    var diagnosticTime: Long,
    /**
     * 操作渠道
     */
    var operChannel: Int,
    /**
     * 诊断状态，1->修改，2启用 3禁用
     */
    var status: Int = 0,
    /**
     * 中医证型编码
     */
    var cmCode: String?,
    /**
     * 中医证型名称
     */
    var cmName: String?,
    var medicineType: Int = 0,
) : Parcelable
