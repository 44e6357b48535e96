/*
 * Response holding drug and order item lists with their department, doctor and organ names.
 */
package com.dy120.module.entity.examination

class QueryMedicalOrderDetailsRes {

    /**
     * Defaults to 0 when absent, unlike the nullable fields.
     */
    var createTime: Long = 0

    var deptName: String? = null

    var diagnostic: String? = null

    var doctorName: String? = null

    var drugItems: List<DrugItemsBean>? = null

    var orderItems: List<OrderItemsBean>? = null

    var organName: String? = null
}
