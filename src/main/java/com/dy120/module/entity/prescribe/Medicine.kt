/*
 * Medicine is a serializable data class that carries one prescribed drug's fields, plus two UI
 * flags kept outside the constructor. Identity is based on drugId alone: equals and hashCode both
 * read only that field, so collections treat two records with the same drugId as one item.
 * getPrice picks a usable price from the fields that may be null. The usage getter formats a
 * dosage instruction line, and isUnShelve derives its answer from the store list.
 */
package com.dy120.module.entity.prescribe

import java.io.Serializable
import java.math.BigDecimal

/**
 * Because equals and hashCode are overridden, the generated versions are replaced, but toString,
 * copy and componentN still use every constructor property.
 */
data class Medicine(
    var antibioticContent: String?,
    var antibioticLevel: Int = 0,
    var arcimCode: String?,
    var detailId: String?,
    var arcimId: String?,
    var commonName: String?,
    var count: Int?,
    var deliveryTerms: String?,
    var deliveryTermsCode: String?,
    var drugCode: String?,
    var drugId: String?,
    var drugSpec: String?,
    var hasHighRisk: Int?,
    var hasInhalationDevice: Int?,
    var highRisk: String?,
    var highRiskContent: String?,
    var inhalationDeviceContent: String?,
    var isAllergy: Int?,
    var isOnlySelfPick: Int?,
    var isTaboo: Int?,
    var measureNum: BigDecimal?,
    var measureUnit: String?,
    var minBillPackingNum: Int?,
    var minBillPackingUnit: String?,
    private val price: BigDecimal?,
    var productName: String?,
    var storeList: List<Store>?,
    var wholePackingUnit: String?,
    var amount: Int?,
    var cmPresDuration: Int?,
    var cmPresType: String?,
    var diseaseId: String?,
    var itemCode: String?,
    var diseasesType: String?,
    var docRemark: String?,
    var drugName: String?,
    var duration: Int?,
    var frequencyCode: String?,
    var frequencyDesc: String?,
    var frequencyFraction: String?,
    var frequencyId: String?,
    var frequencyRate: BigDecimal?,
    var hasAllergy: Int?,
    var interveneDesc: String?,
    var interveneId: String?,
    var mainId: String?,
    var manufacturer: String?,
    var measureUnitId: String?,
    var minBillPackingUnitId: String?,
    var needSign: Int?,
    var oeorderId: String?,
    var organCode: String?,
    var presId: String?,
    var reasonCode: String?,
    var reasonDesc: String?,
    var reasonId: String?,
    var singleDose: BigDecimal?,
    var storeCode: String?,
    var storeId: String?,
    var totalPrice: BigDecimal?,
    var unitPrice: BigDecimal?,
    var usageCode: String?,
    var usageDesc: String?,
    var usageId: String?,
    var verifyRemark: String?,
    var verifySelfRemark: String?,
    var violationDesc: String?,
    var wholePackingUnitId: String?,
    var diseasesNameOf: String?,
    var drugDetailStatus: Int?,
    var firstDayTimes: Int?,
    var frequencyFactor: Int?
) : Serializable {
    // Body properties take no part in copy, so a copied Medicine starts with both flags false.
    var addedToCart = false
    var isChecked = false


    override fun equals(other: Any?): Boolean {
        return if (other is Medicine) {
            // Two records with equal drugId are equal whatever their other fields, and two null
            // drugIds also count as equal.
            drugId == other.drugId
        } else {
            false
        }
    }

    // Falls back in order: price, then unitPrice, then zero. For example, a null price with
    // unitPrice 12.5 returns 12.5.
    fun getPrice(): BigDecimal = price ?: unitPrice ?: BigDecimal("0")

    val usage: String
        get() {
            val freq = frequencyDesc
            // For these two unit ids the dose is the unit text alone. Otherwise singleDose 0.5
            // with unit "g" gives "0.5g", and a null value prints as "null".
            val dose = if (measureUnitId == "mdu-0024" || measureUnitId == "00000000739505cb0173952f95a06d2e") {
                measureUnit
            } else {
                "$singleDose$measureUnit"
            }
            // Joins frequency, dose, usage description and duration in days into one line, and any
            // null field appears as "null".
            return "用法:${freq}，一次${dose}，${usageDesc}，${duration}天"
        }

    // True when the store list is non-empty and no store has a status other than null or "2".
    fun isUnShelve(): Boolean {
        val stores = this.storeList
        // With no stores at all, the drug does not count as unshelved.
        if (stores == null || stores.isEmpty()) {
            return false
        }
        for (store in stores) {
            val drugStatus = store.drugStatus
            if (drugStatus != null && drugStatus != "2") {
                return false
            }
        }
        return true
    }

    // The returned value depends on drugId alone, matching equals, and a null drugId gives 0.
    // addedToCart and isChecked are not included.
    override fun hashCode(): Int {
        return drugId?.hashCode() ?: 0
    }
}
