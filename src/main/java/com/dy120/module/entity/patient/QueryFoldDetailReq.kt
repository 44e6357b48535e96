package com.dy120.module.entity.patient

import com.dy120.module.entity.BaseRequest

/**
 * 票据详情请求体
 */
class QueryFoldDetailReq : BaseRequest() {
    /**
     * 挂号单号	string
     * servType 中间聊天 是挂号ID
     */
    var itemId: String? = null

    /**
     * 院区编码	string
     * servType 中间聊天 是机构编码code
     */
    var organCode: String? = null

    /** 服务类型
     * 聊天002  003-处方	string
     */
    var servType: String? = null
}
