/*
 * Builds the request objects for the login, SMS-code and password-reset calls and emits each
 * call's response through the request builder inherited from BaseRepository. Every method is a
 * suspend function whose Flow comes from request { }, in which one request object is filled in and
 * the matching mApi response is emitted. Passwords go through EncryptUtils.encrypt before being
 * sent.
 */
package com.dy120.module.login.repository

import com.blankj.utilcode.util.DeviceUtils
import com.dy120.lib.network.ApiResult
import com.dy120.lib.push.umpush.PushHelper
import com.dy120.module.common.base.BaseRepository
import com.dy120.module.common.utils.EncryptUtils
import com.dy120.module.entity.BaseResponse
import com.dy120.module.entity.login.AuthCodeLoginReq
import com.dy120.module.entity.login.LoginByAccountReq
import com.dy120.module.entity.login.LoginRes
import com.dy120.module.entity.login.ResetPasswordReq
import com.dy120.module.entity.work.GetAuthCodeReq
import com.dy120.module.entity.work.GetAuthCodeRes
import kotlinx.coroutines.flow.Flow

/**
 * 描述：登录仓库
 */
class LoginRepository : BaseRepository() {

    /**
     * Adds fixed clientId and busiCode values to the caller's phone number and tempCode.
     */
    suspend fun getAuthCode(
        mobileNum: String,
        tempCode: String
    ): Flow<ApiResult<BaseResponse<GetAuthCodeRes>>> = request {
        val req = GetAuthCodeReq().apply {
            phoneNum = mobileNum
            clientId = "qqsn0hp2ln"
            busiCode = "hyt_account"
            // The this. prefix is needed because inside apply the bare name refers to the
            // parameter, which cannot be assigned.
            this.tempCode = tempCode
        }
        emit(mApi.getAuthCode(req))
    }


    /**
     * Only the encrypted password is put in the request.
     */
    suspend fun loginByPassword(
        account: String,
        password: String
    ): Flow<ApiResult<BaseResponse<LoginRes>>> = request {
        val req = LoginByAccountReq().apply {
            accountNo = account
            this.password = EncryptUtils.encrypt(password)
            loginDeviceNum = PushHelper.deviceToken
            loginDeviceUUID = DeviceUtils.getUniqueDeviceId()
        }
        emit(mApi.loginByPassword(req))
    }

    suspend fun loginBySMS(
        accountNo: String,
        authCode: String,
        authKey: String
    ): Flow<ApiResult<BaseResponse<LoginRes>>> = request {
        // The constructor arguments are positional, so the order of accountNo, authCode and
        // authKey must match AuthCodeLoginReq.
        val req = AuthCodeLoginReq(accountNo, authCode, authKey).apply {
            // Only SMS login sets the device type here; both logins send the push device token and
            // DeviceUtils.getUniqueDeviceId().
            loginDeviceType = "APP"
            loginDeviceNum = PushHelper.deviceToken
            loginDeviceUUID = DeviceUtils.getUniqueDeviceId()
        }
        emit(mApi.loginBySMS(req))
    }


    suspend fun resetPassword(
        accountNo: String,
        authCode: String,
        authKey: String,
        password: String
    ): Flow<ApiResult<BaseResponse<Any?>>> = request {
        // This local shadows the parameter and holds the encrypted value, so ResetPasswordReq gets
        // the encrypted password and not the plain one.
        var password =
            EncryptUtils.encrypt(password)
        val req = ResetPasswordReq(accountNo, authCode, authKey, password)
        emit(mApi.resetPassword(req))
    }

}
