package com.dy120.module.entity.im

import com.google.gson.annotations.JsonAdapter

/**
 * Body of a custom IM message. data is either a BizData card or a plain string, as decided by
 * BizDataOrStringAdapter; businessCode picks the card type when bizMsgType is "OTHER".
 */
data class MessageContent(
    var admissionId: String?,
    var bizMsgType: String?,
    var businessCode: String?,
    @JsonAdapter(BizDataOrStringAdapter::class)
    var data: BizDataOrString?
)
