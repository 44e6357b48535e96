/*
 * Request body for saving an admission's list of western drugs.
 */
package com.dy120.module.entity.prescribe

import com.dy120.module.entity.BaseRequest

/**
 * 保存西药信息
 */

data class SaveWestDrugReq(val admId: String, val drugRegimenInfoList: List<Medicine>) : BaseRequest(){
    // 组织机构代码
    var organCode: String? = null
    var drugAdmType: Int = 1
    /**
     * Starts as an empty string rather than null, unlike the other optional fields.
     */
    var hisSchemeId: String? = ""
    var price: String? = null
    var remark: String? = null
}
