/*
 * Wraps the Tencent IM V2 SDK as the app's IImService. TheRouter gets this object through
 * serviceInterceptor, and the SDKAppID is read from manifest meta-data. initSdk sets up the shared
 * V2TIMManager singleton and adds a connection listener, which ends the app session through
 * LoginHelper.forceLogout when the account is kicked offline or its UserSig expires. The SDK needs
 * initSdk before loginIM or logoutIM can act. startImService hands incoming messages to
 * TIMMsgReceiver.
 */
package com.dy120.module.im.uikit.tim

import android.content.Context
import android.content.pm.PackageManager
import com.blankj.utilcode.util.LogUtils
import com.dy120.lib.base.init.applicationContext
import com.dy120.module.common.callback.TIMLoginCallback
import com.dy120.module.common.di.IImService
import com.dy120.module.common.utils.LoginHelper
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.therouter.flow.Digraph
import com.therouter.inject.Interceptor

internal object TIMManager : IImService {


    /**
     * Log tag used by every LogUtils call in this object.
     */
    private const val TAG = "腾讯IM"

    /** The manifest meta-data (in <application>) that holds the IM SDKAppID. */
    const val SDK_APP_ID_META = "com.dy120.IM_SDK_APP_ID"

    /** The SDKAppID set in the manifest, or 0 when none is set (initSdk then fails). */
    fun sdkAppId(context: Context): Int =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get(SDK_APP_ID_META)?.toString()?.toIntOrNull() ?: 0

    /** Hands TIMManager out as IImService: TheRouter.routerInject.addInterceptor(TIMManager.serviceInterceptor). */
    val serviceInterceptor = object : Interceptor {
        // Matches the exact class only. Any other Class, including a subtype or supertype of
        // IImService or a null class, yields null, and clazz.cast still type-checks the returned
        // object.
        override fun <T> interception(clazz: Class<T>?, vararg params: Any?): T? =
            if (clazz == IImService::class.java) clazz.cast(TIMManager) else null

        // Adds nothing to the startup task graph, so this interceptor only answers service
        // lookups.
        override fun initFlowTask(context: Context, digraph: Digraph) {}
    }

    /** Starts listening for incoming messages (TIMMsgReceiver); call once. */
    override fun startImService(context: Context) = TIMMsgReceiver.register()


    /**
     * 初始化sdk
     */
    override fun initSdk(sdkAppID: Int) {
        // Only the log level changes, limiting SDK logs to errors; every other setting keeps its
        // default.
        val config = V2TIMSDKConfig()
        config.logLevel = V2TIMSDKConfig.V2TIM_LOG_ERROR
        // The listener is added before initSDK so that connection events raised while the SDK
        // starts are also seen. Each call to initSdk adds another listener, so two calls would log
        // each event twice and call forceLogout twice.
        V2TIMManager.getInstance()
            .addIMSDKListener(object : V2TIMSDKListener() {

                // A failed connection is only logged, as "code,message", and nothing here retries
                // it.
                override fun onConnectFailed(code: Int, error: String?) {
                    super.onConnectFailed(code, error)
                    LogUtils.d(TAG, "$code,$error")
                }

                override fun onConnectSuccess() {
                    super.onConnectSuccess()
                    LogUtils.d(TAG, "连接IM服务器成功")
                }

                // The app session ends without asking the user; the logged text is only a prompt
                // message.
                override fun onKickedOffline() {
                    super.onKickedOffline()
                    LogUtils.d(TAG, "您已经在其他端登录了当前账号，是否重新登录？")
                    LoginHelper.forceLogout()
                }

                // Same handling as a kick: the user has to log in again so that a fresh UserSig
                // can be issued.
                override fun onUserSigExpired() {
                    super.onUserSigExpired()
                    LogUtils.d(TAG, "请使用新签发的 UserSig 进行登录。")
                    LoginHelper.forceLogout()
                }
            })
        // Uses the base library's application context, so a short-lived Activity context is never
        // held by the SDK.
        V2TIMManager.getInstance()
            .initSDK(applicationContext, sdkAppID, config)
    }


    /**
     * 登录IM
     */
    override fun loginIM(userID: String, userSig: String, callback: TIMLoginCallback) {
        // The caller's TIMLoginCallback is told first and the result is logged after, with the
        // SDK's error code and message passed through unchanged.
        V2TIMManager.getInstance()
            .login(userID, userSig, object : V2TIMCallback {
                override fun onError(code: Int, error: String?) {
                    callback.onError(code, error)
                    LogUtils.d(TAG, "登录失败，$code,$error")
                }

                override fun onSuccess() {
                    callback.onSuccess()
                    LogUtils.d(TAG, "登录成功")
                }
            }
            )
    }


    /**
     * 退出IM
     */
    override fun logoutIM() {
        // The logout result is only logged and the caller gets no notice, so code after logoutIM
        // cannot tell whether it worked.
        V2TIMManager.getInstance()
            .logout(object : V2TIMCallback {
                override fun onError(code: Int, error: String?) {
                    LogUtils.d(TAG, "退出登录失败，$code,$error")
                }

                override fun onSuccess() {
                    LogUtils.d(TAG, "退出登录成功")
                }
            })
    }

}
