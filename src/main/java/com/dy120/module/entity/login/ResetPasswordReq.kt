/*
 * Request data for a password reset, built on BaseRequest.
 */
package com.dy120.module.entity.login

import com.dy120.module.entity.BaseRequest

data class ResetPasswordReq(
    val accountNo: String,//用户名
    val authCode: String,//短信验证码
    val authKey: String,//验证码发送后服务器返回
    val passwordNew: String,//新密码
) : BaseRequest() {
    /**
     * Always equals passwordNew, set once when the object is built.
     */
    val confirmPassword: String = passwordNew
}
