/*
 * Data-class equals and copy cover only organId; the body fields are set afterwards.
 */
package com.dy120.module.entity.work

import com.dy120.module.entity.BaseRequest

data class ModifyDoctorInfoReq(var organId: String?) : BaseRequest() {

    var introduction: String? = null
    var profession: String? = null
    /**
     * Preset unless a caller overwrites it.
     */
    var dataSource: String? = "DOCTOR_ANDROID"
}
