/*
 * Holds one message record as nullable string fields.
 */
package com.dy120.module.entity.home

/**
 * @Description: 消息实体类
 */
data class MessageBean(
    var apiMsgId: String?,
    var businessCode: String?,
    var conversationId: String?,
    var message: String?,
    var msgKey: String?,
    var msgTime: String?,
    var msgType: String?,
    var treatmentId: String?
){
    /**
     * It is declared outside the constructor, so the data class equals, hashCode, copy and
     * toString leave it out.
     */
    var messageContent: MessageContent? = null
}
