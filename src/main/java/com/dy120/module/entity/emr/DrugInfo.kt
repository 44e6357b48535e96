/*
 * Holds one drug entry as a mutable data class whose fields all accept null.
 */
package com.dy120.module.entity.emr

import java.math.BigDecimal

data class DrugInfo(
    var amount: Int?,
    var docRemark: String?,
    var dosage: BigDecimal?,
    var drugSpec: String?,
    var duration: String?,
    var name: String?,
    var unit:String?,
    var usage:String?
)
