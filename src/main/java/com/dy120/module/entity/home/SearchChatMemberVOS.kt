/*
 * Carries one member search hit with age, gender, chat channel, chat count and message content;
 * every field is nullable and mutable.
 */
package com.dy120.module.entity.home

data class SearchChatMemberVOS(
    var admissionId: String?,
    var age: Int?,
    var chatChannel: String?,
    var chatCount: Int?,
    var gender: String?,
    var memberId: String?,
    var memberName: String?,
    var memberType: String?,
    var msgContent: String?
)
