/*
 * Request holding arcItemInfos and admission details as nullable vars set after construction.
 */
package com.dy120.module.entity.examination

import com.dy120.module.entity.BaseRequest

class SubmitInspectionReq : BaseRequest() {
    var arcItemInfos:List<ArcItemInfo>? = null
    var operTypeCode:String? = null
    var admissionId:String? = null
    var mainSuit:String? = null
    var presentIllness:String? = null
    var price:String? = null
    /**
     * Starts at 2 rather than null.
     */
    var operChannel:Int? = 2
}
