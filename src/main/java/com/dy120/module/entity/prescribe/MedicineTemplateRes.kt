/*
 * Holds a named medicine template with its price, status, sort orders and medicine list, and
 * implements Serializable.
 */
package com.dy120.module.entity.prescribe

import java.io.Serializable
import java.math.BigDecimal

/**
 * <pre>
 *     desc   : 用药模版信息
 * </pre>
 */
class MedicineTemplateRes(var content: String?, var orders: List<OrderBean>?,
                          var remark: String?, var status: String?, var templateId: String?,
                          var templateName: String?, var templateNum: Int?, var templatePrice: BigDecimal?, var drugs: List<Medicine>?) : Serializable {
    /**
     * Not a constructor parameter, so each instance starts false; as a non-transient field it is
     * still written by Java serialization.
     */
    var isExpand = false
}
