/*
 * Holds one examination or lab item as a mutable data class: its identity, category and price, its
 * specimen options, the department that carries it out with a quantity, and the dose, frequency,
 * usage and course fields used for drugs. Every constructor field is nullable and must be passed,
 * except canBook, which defaults to 0, and amount, which defaults to 1.
 */
package com.dy120.module.entity.examination

import java.math.BigDecimal

/**
 * 检查检验数据
 */
data class UsedArcRes(
    var arcimNameHilight: String?,
    var categoryCode: String?,
    var hasMoreRecLoc: Boolean?,
    var hisArcimId: String?,
    var isLoneItem: String?,
    var isNecessary: Int?,
    var itemArcimName: String?,
    var itemCategoryCode: String?,
    var itemsXid: String?,
    var type: String?,
    var typeCode: String?,
    var arcItemNum: Int?,
    var arcItemsList: List<ArcItems>?,

    var arcimBaseUnit: String?,
    var arcimId: String?,
    var arcimName: String?, // 项目名称
    var arcimCode: String?,
    var arcimPrice: BigDecimal?,
    var isArcCase: String?,
    var itemId: String?,
    var specimenInfos: List<SpecimenInfo>?,
    var canBook: Int = 0,
    var caseId: String?,

    // 执行科室相关
    var amount: Int = 1,
    var receiveDeptCode: String?,
    var receiveDeptName: String?,
    var serviceFlag: String?,
    var recLocList: List<RecLocItem>?,

    // 药品标有的信息
    var arcType: String?,
    var singleDose: BigDecimal?,
    var doseUnitId: String?, // 剂量单位
    var unit: String?, // 总剂量单位
    var unitCode: String?, // 总剂量单位

    var packUnit: String?,
    var packUnitCode: String?,

    var frequencyId: String?, // 频率
    var frequencyDesc: String?,
    var frequencyCode: String?,

    var usageId: String?, // 用法
    var usageDesc: String?,
    var usageCode: String?,

    var durationId: String?, // 疗程
    var durationDesc: String?,
    var durationCode: String?,

    var arcimNum: String?, // 项目数量
    var usedCan: String?
) {
    /** 检查检验标本的选择状态 */
    var isChecked: Boolean = false
    /**
     * The selected specimen starts as null. Because it and isChecked are declared in the class
     * body, they are left out of equals, hashCode, toString and copy, so a copy starts unchecked
     * with no selected specimen.
     */
    var checkedSpec: SpecimenInfo? = null
}
