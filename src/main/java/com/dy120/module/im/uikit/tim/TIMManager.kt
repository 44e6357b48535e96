package com.dy120.module.im.uikit.tim

import com.blankj.utilcode.util.r_2
import com.dy120.lib.base.init.applicationContext
import com.dy120.module.common.callback.TIMLoginCallback
import com.dy120.module.common.utils.LoginHelper
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener

/**
 * Holds no state of its own; every call goes through the V2TIMManager singleton.
 */
internal object TIMManager {


    private const val TAG = "腾讯IM"


    /**
     * 初始化sdk
     */
    fun initSdk(sdkAppID: Int) {
        val config = V2TIMSDKConfig()
        // Only error-level entries go to the SDK log.
        config.logLevel = V2TIMSDKConfig.V2TIM_LOG_ERROR
        // The listener is added before initSDK so no connection event raised during startup is
        // missed. Each initSdk call adds another listener, so a second call makes every event fire
        // twice.
        V2TIMManager.getInstance()
            .addIMSDKListener(object : V2TIMSDKListener() {

                override fun onConnectFailed(code: Int, error: String?) {
                    super.onConnectFailed(code, error)
                    r_2.s(TAG, "$code,$error")
                }

                override fun onConnectSuccess() {
                    super.onConnectSuccess()
                    r_2.s(TAG, "连接IM服务器成功")
                }

                // Being kicked offline and an expired UserSig both end the local session through
                // LoginHelper.forceLogout, so the app never stays signed in without IM.
                override fun onKickedOffline() {
                    super.onKickedOffline()
                    r_2.s(TAG, "您已经在其他端登录了当前账号，是否重新登录？")
                    LoginHelper.forceLogout()
                }

                override fun onUserSigExpired() {
                    super.onUserSigExpired()
                    r_2.s(TAG, "请使用新签发的 UserSig 进行登录。")
                    LoginHelper.forceLogout()
                }
            })
        V2TIMManager.getInstance()
            .initSDK(applicationContext, sdkAppID, config)
    }


    /**
     * 登录IM
     */
    fun loginIM(userID: String, userSig: String, callback: TIMLoginCallback) {
        V2TIMManager.getInstance()
            .login(userID, userSig, object : V2TIMCallback {
                // The caller's callback runs before the local message on both the error and the
                // success path.
                override fun onError(code: Int, error: String?) {
                    callback.onError(code, error)
                    r_2.s(TAG, "登录失败，$code,$error")
                }

                override fun onSuccess() {
                    callback.onSuccess()
                    r_2.s(TAG, "登录成功")
                }
            }
            )
    }


    /**
     * 退出IM
     */
    fun logoutIM() {
        V2TIMManager.getInstance()
            .logout(object : V2TIMCallback {
                override fun onError(code: Int, error: String?) {
                    r_2.s(TAG, "退出登录失败，$code,$error")
                }

                override fun onSuccess() {
                    r_2.s(TAG, "退出登录成功")
                }
            })
    }

}
