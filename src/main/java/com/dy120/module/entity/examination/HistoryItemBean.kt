/*
 * Holds one examination history item, with constructor fields for the item and its specimen and
 * mutable body fields for dosing, frequency, usage and receiving department.
 */
package com.dy120.module.entity.examination

import java.math.BigDecimal

/**
 * canBook and amount default to 0 and 1; every other constructor parameter has no default, so it
 * must be passed, even as null.
 */
data class HistoryItemBean(
    /**就医编号 */
    var admId: String?,
    var arcimBaseUnit: String?,
    var arcimId: String?,
    var arcimName: String?,
    var arcimPrice: BigDecimal?,
    var itemId: String?,
    var specimenCode: String?,
    var specimenId: String?,
    var arcimCode: String?,
    var specimenName: String?,
    var specimenInfos: List<SpecimenInfo>?,
    /**可预约*/
    var canBook: Int = 0,
    var amount: Int = 1,
    var caseId: String?
) {
    /**
     * These body fields are outside the generated equals, hashCode, toString and copy; copy()
     * gives them their initial values again.
     */
    var arcType: String? = null
    var arcimNum: String? = null
    var doseUnitId: String? = null
    var durationCode: String? = null
    var durationDesc: String? = null
    var durationId: String? = null
    var frequencyCode: String? = null
    var frequencyDesc: String? = null
    var frequencyId: String? = null
    var isCheck: Boolean = false
    var packUnit: String? = null
    var packUnitCode: String? = null
    var recLocList: List<RecLocItem>? = null
    var receiveDeptCode: String? = null
    var receiveDeptName: String? = null
    var serviceFlag: String? = null
    var singleDose: BigDecimal? = null
    var unit: String? = null
    var unitCode: String? = null
    var usageCode: String? = null
    var usageDesc: String? = null
    var usageId: String? = null
    var usedCan: String? = null
}
