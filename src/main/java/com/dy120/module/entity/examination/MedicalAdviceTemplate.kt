/*
 * Order template with an item list, ID, name and BigDecimal price, marked Serializable.
 */
package com.dy120.module.entity.examination

import java.io.Serializable
import java.math.BigDecimal

data class MedicalAdviceTemplate(
        var orders: List<TemplateCheckBean>?, //模板医嘱项目列表
    var templateId: String?, //模板ID
    var templateName: String?, //模板名称
    var templatePrice: BigDecimal? //价格
) : Serializable {
    /**
     * Body flags sit outside equals, hashCode and copy.
     */
    var isCheck = false
    var isExpand = false

}
