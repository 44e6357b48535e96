/*
 * Holds one order item's data as a Serializable data class whose properties are all mutable and,
 * except amount, nullable. Amount defaults to 1 when a caller omits it. Java serialization
 * succeeds only if the nested SpecimenInfo and RecLocItem lists and their elements are
 * serializable too.
 */
package com.dy120.module.entity.examination

import java.io.Serializable
import java.math.BigDecimal

/**
 * 医嘱列表
 * */
data class ArcItems(
        var arcimBaseUnit: String?,
        var arcimId: String?,
        var arcimName: String?,
        var arcimPrice: BigDecimal?,
        var caseId: String?,
        var isAllowed: String?,
        var itemId: String?,
        var arcimCode: String?,
        var specimenInfos: List<SpecimenInfo>?,
        var amount: Int = 1,
        var receiveDeptCode: String?,
        var receiveDeptName: String?,
        var serviceFlag: String?,
        var recLocList: List<RecLocItem>?,
        var arcType: String?,
        var singleDose: BigDecimal?,
        var doseUnitId: String?,
        var unit: String?,
        var unitCode: String?,
        var packUnit: String?,
        var packUnitCode: String?,
        var frequencyId: String?,
        var frequencyDesc: String?,
        var frequencyCode: String?,
        var usageId: String?,
        var usageDesc: String?,
        var usageCode: String?,
        var durationId: String?,
        var durationDesc: String?,
        var durationCode: String?,
        var arcimNum: String?,
        var usedCan: String?

) : Serializable {
    /**
     * Because this property sits in the class body, equals, hashCode, toString and copy ignore it.
     * A copy() therefore starts with isCheck false, while Java serialization still keeps its
     * value.
     */
    var isCheck = false

}
