/*
 * Intermediate bean built from template download results, holding pricing, specimen, dosing and
 * receiving-department fields plus a check flag. Identity rests on itemId alone: equals and
 * hashCode both use only it, so beans sharing an itemId collapse in sets and map keys even when
 * other fields differ.
 */
package com.dy120.module.entity.examination

import java.io.Serializable
import java.math.BigDecimal

//模板下载返回的中间bean
class TemplateCheckBean : Serializable {
    /**
     * Selection state; starts unchecked.
     */
    var isCheck = false
    var itemId: String? = null
    var arcimPrice: BigDecimal? = null
    var arcimCode: String? = null
    var specimenId: String? = null
    var arcimBaseUnit: String? = null
    var arcimName: String? = null
    var arcimId: String? = null
    /**
     * Starts at 1, not null.
     */
    var amount = 1
    var remark: String? = null
    var specimenName: String? = null
    var receiveDeptName: String? = null
    var doseUnitId: String? = null
    var durationCode: String? = null
    var durationDesc: String? = null
    var durationId: String? = null
    var frequencyCode: String? = null
    var frequencyDesc: String? = null
    var frequencyId: String? = null
    var packUnit: String? = null
    var packUnitCode: String? = null
    var unit: String? = null
    var unitCode: String? = null
    var usageCode: String? = null
    var usageDesc: String? = null
    var usageId: String? = null
    var usedCan: String? = null
    var singleDose: BigDecimal? = null
    var caseId: String? = null
    var canBook = 0
    var specimenCode: String? = null // 标本编码
    var serviceFlag: String? = null
    var arcType: String? = null
    var arcimNum: String? = null
    var specimenInfos: List<SpecimenInfo>? = null
    var recLocList: List<RecLocItem>? = null
    var receiveDeptCode: String? = null

    /**
     * Any object that is not a TemplateCheckBean, including null, gives false; two beans whose
     * itemId is null count as equal.
     */
    override fun equals(obj: Any?): Boolean {
        val bean = obj as? TemplateCheckBean ?: return false
        return itemId == bean.itemId
    }

    override fun hashCode(): Int {
        // Hashes itemId only, matching the fields compared by equals.
        return itemId?.hashCode() ?: 0
    }
}
