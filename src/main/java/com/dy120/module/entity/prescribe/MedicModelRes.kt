/*
 * A medicine template with its name, price, count, content, orders and drugs, plus two mutable
 * flags, added and isExpand, that both start false.
 */
package com.dy120.module.entity.prescribe

import java.math.BigDecimal

class MedicModelRes {
    var type = 0
    var templateId: String? = null
    var templateName: String? = null
    var templatePrice: BigDecimal? = null
    var templateNum = 0
    var content: String? = null
    var organCode: String? = null
    var remark: String? = null
    var orders: List<Spec>? = null
    var drugs: List<Medicine>? = null

    /**
     * 模板已添加
     */
    var added = false
    var isExpand = false
}
