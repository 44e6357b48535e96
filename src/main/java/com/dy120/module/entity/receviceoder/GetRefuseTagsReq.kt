package com.dy120.module.entity.receviceoder

import com.dy120.module.entity.BaseRequest

/**
 *@Position：获取退回处置标签
 */
class GetRefuseTagsReq : BaseRequest() {
    /**
     * Both fields start null and must be assigned after construction.
     */
    var organCode: String? = null

    // REQUIRE_PRESCRIBE(联系医生开处方)、SAME_PHARMACY(一致性审方完善)、REQUIRE_PRESCRIBE_PSYCHOTROPIC(开精神药完善)
    var tagType: String? = null
}
