/*
 * Request for visit-record detail, keyed by a type and two optional ids.
 */
package com.dy120.module.entity.receviceoder

import com.dy120.module.entity.BaseRequest

/**
 * 就诊信息-就诊记录-展业平台-已诊详情接口
 */
data class MedicalHistoryReq(
    val type: Int?
) : BaseRequest() {
    /**
     * These are body properties, so data-class equality and copy look only at type.
     */
    var medicalId: String? = null
    var admissionId: String? = null
}
