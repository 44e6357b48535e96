/*
 * Holds one order item as nullable fields; prices are BigDecimal, while amount stays a String and
 * pack units default to empty.
 */
package com.dy120.module.entity.examination

import java.math.BigDecimal

data class OrderItemsBean(
    var amount: String?,
    var arcimName: String?,
    var diseaseName: String?,
    var expireStatus: Int?,
    var hisStartTime: String?,
    var itemStatus: Int?,
    var oeOrderId: String?,
    var specimenCode: String?,
    var specimenName: String?,
    var unit: String?,
    var unitPrice: BigDecimal?,
    var totalPrice: BigDecimal?,
    var packUnit: String? = "",
    var packUnitCode: String? = ""
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it; it starts false.
     */
    var isChecked: Boolean = false
}
