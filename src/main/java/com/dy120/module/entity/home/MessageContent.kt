package com.dy120.module.entity.home

import com.dy120.module.entity.im.BizDataOrString
import com.google.gson.annotations.JsonAdapter

/**
 *@Description 消息内容
 */
data class MessageContent(
    var admissionId:String?,
    var bizCode:String?,
    var bizId:String?,
    var bizMsgType:String?,
    var businessCode: Any?,
    @JsonAdapter(MessageContentOrStringAdapter::class)
    var data: BizDataOrString?
)
