/*
 * Holds one examination cart entry as mutable properties that all start as null, so an entry can
 * be filled in gradually and any field may still be unset when read; implementing Serializable
 * lets the whole entry, nested lists included, be written with Java serialization.
 */
package com.dy120.module.examination.bean

import com.dy120.module.entity.examination.RecLocItem
import com.dy120.module.entity.examination.SpecimenInfo
import java.io.Serializable
import java.math.BigDecimal

class ShoppingCartBean : Serializable {
    var receiveDeptCode: String? = null
    var receiveDeptName: String? = null
    /**
     * Being a nullable Boolean, this has three states, so callers must handle null separately from
     * false.
     */
    var hasMoreRecLoc: Boolean? = null
    var recLocList: List<RecLocItem>? = null
    var serviceFlag: String? = null
    var arcItemId: String? = null
    var unitCode: String? = null
    var unit: String? = null
    var arcimCode: String? = null
    var itemId: String? = null
    var specimenId: String? = null
    var specimenCode: String? = null
    var specimenName: String? = null
    var arcimBaseUnit: String? = null
    var packUnit: String? = null
    var packUnitCode: String? = null
    var arcimNameHilight: String? = null
    var arcimName: String? = null
    var arcimId: String? = null
    var arcType: String? = null
    var doseUnitId: String? = null
    var remark: String? = null
    var diseaseName: String? = null
    var diseaseTypeId: String? = null
    var caseId: String? = null
    var parentId: String? = null
    var usageCode: String? = null
    var usageDesc: String? = null
    var usageId: String? = null
    var durationCode: String? = null
    var durationDesc: String? = null
    var durationId: String? = null
    var frequencyDesc: String? = null
    var frequencyCode: String? = null
    var frequencyId: String? = null
    var amount: Int? = null
    /**
     * Price and dose use BigDecimal rather than floating point, so decimal amounts keep exact
     * values.
     */
    var arcimPrice: BigDecimal? = null
    var singleDose: BigDecimal? = null
    /**
     * Serializing this bean succeeds only when every element of this list and of recLocList is
     * serializable too.
     */
    var specInfo: List<SpecimenInfo>? = null
    var usedCan: String? = null
}
