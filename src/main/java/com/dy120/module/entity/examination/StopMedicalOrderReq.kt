/*
 * Request with a required admId; data-class equality and copy cover only admId, not the nullable
 * vars.
 */
package com.dy120.module.entity.examination

import com.dy120.module.entity.BaseRequest

data class StopMedicalOrderReq (
    val admId: String,
):BaseRequest() {
    var oeOrderIdList :List<String>? = null
    var pwd :String? = null
    var operChannel :Int? = null
}
