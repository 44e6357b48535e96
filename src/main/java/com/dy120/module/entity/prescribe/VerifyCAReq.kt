package com.dy120.module.entity.prescribe

import com.dy120.module.entity.BaseRequest

/**
 * Several codes travel as one joined string rather than a list.
 */
data class VerifyCAReq (
    val mosDrugId: String       // 抗菌药物编码(mosDrugId抗菌药物编码集合，使用逗号分隔)
        ) : BaseRequest() {
}
