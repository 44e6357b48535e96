/*
 * Response with account, doctor and user IDs, each of which may be null.
 */
package com.dy120.module.entity.home

data class UnbindWechatRes(
    var accountId: String?, // 账号ID
    var doctorId: String?, // 医生ID
    var userId: String?, // 用户ID
)
