package com.dy120.module.entity.examination

class DrugItemsBean {
    var amount: Int = 0 //数量

    var docRemark: String? = null //医嘱备注

    var drugId: String? = null //药品内部ID

    var drugName: String? = null //药品名称

    var drugSpec: String? = null // 药品规格

    var drugUsage: String? = null //药品用法

    /**
     * Amount and price default to zero, not null, and the price is a Float.
     */
    var unitPrice: Float = 0f //单价
}
