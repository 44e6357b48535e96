/*
 * Defines an IM backend: SDK setup by app ID, service start, login reported through a callback,
 * and logout.
 */
package com.dy120.module.common.di

import android.content.Context
import com.dy120.module.common.callback.TIMLoginCallback

interface IImService {
    fun initSdk(sdkAppID: Int)
    fun startImService(context: Context)
    fun loginIM(userID: String, userSig: String, callback: TIMLoginCallback)
    fun logoutIM()
}
