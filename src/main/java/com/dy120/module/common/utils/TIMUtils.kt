/*
 * Forwards IM setup, login, logout and service start to the IImService that TheRouter returns.
 * When no implementation is found, each call does nothing, so the loginIM callback is not called.
 */
package com.dy120.module.common.utils

import android.content.Context
import com.dy120.module.common.callback.TIMLoginCallback
import com.dy120.module.common.di.IImService
import com.therouter.TheRouter

/**
 * IM服务工具类
 */
object TIMUtils {
    fun initSdk(sdkAppID: Int) {
        TheRouter.get(IImService::class.java)?.initSdk(sdkAppID)
    }

    fun loginIM(userID: String, userSig: String, callback: TIMLoginCallback) {
        TheRouter.get(IImService::class.java)?.loginIM(userID, userSig, callback)
    }

    /**
     * 退出IM登录
     */
    fun logoutIM() {
        TheRouter.get(IImService::class.java)?.logoutIM()
    }

    /**
     * 启动IM服务
     */
    fun startImService(context: Context) {
        TheRouter.get(IImService::class.java)?.startImService(context)
    }
}
