/*
 * Holds template data sent back on download, with itemId and remark as the only constructor
 * fields. As a data class, its equals, hashCode, copy and toString use just those two, so the
 * dose, frequency, duration and usage vars below never affect equality.
 */
package com.dy120.module.entity.examination

import java.math.BigDecimal

//下载模板回传数据
data class Template constructor(
    var itemId: String?,
    var remark: String?
) {
    var arcType: String? = null

    var doseUnitId: String? = null
    var durationCode: String? = null
    var durationDesc: String? = null
    var durationId: String? = null
    var frequencyCode: String? = null
    var frequencyDesc: String? = null
    var frequencyId: String? = null
    var packUnit: String? = null
    var packUnitCode: String? = null
    /**
     * Nullable here, unlike the bean's amount, which starts at 1.
     */
    var amount: Int? = null
    var usedCan: String? = null
    var singleDose: BigDecimal? = null
    var unit: String? = null
    var unitCode: String? = null
    var usageCode: String? = null
    var usageDesc: String? = null
    var usageId: String? = null
    var specimenCode: String? = null
    var caseId: String? = null
}
