/*
 * Runs the login screen's three server actions: SMS-code login, password login and requesting an
 * SMS code. Each one collects a flow from the repository, shows loading from the start of
 * collection until it completes, and branches on the ApiResult. Both login paths lead into
 * afterLogin, which stores the login and then tries an IM login. Navigation to home happens only
 * in the IM success callback. A code request either opens the code-entry screen or publishes the
 * code through authCode.
 */
package com.dy120.module.login.vm

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.common.callback.TIMLoginCallback
import com.dy120.module.common.route.RouteNav
import com.dy120.module.common.utils.CAHelper
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.common.utils.TIMUtils
import com.dy120.module.common.widget.popup.PopupManager
import com.dy120.module.common.widget.slider.SliderDialogFragment
import com.dy120.module.entity.login.LoginRes
import com.dy120.module.entity.work.GetAuthCodeRes
import com.dy120.module.login.activity.SMSCodeActivity
import com.dy120.module.login.activity.SMSLoginActivity
import com.dy120.module.login.repository.LoginRepository
import com.jeremyliao.liveeventbus.LiveEventBus

import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class LoginVm(private val mRp: LoginRepository) : BaseViewModel() {

    /**
     * This is only written when getSMSCode is called with toSMS set to false.
     */
    private val _authCode = MutableLiveData<GetAuthCodeRes>()
    val authCode: LiveData<GetAuthCodeRes> = _authCode


    fun loginBySMS(accountNo: String, authCode: String, authKey: String) {
        launchOnIO {
            mRp.loginBySMS(accountNo, authCode, authKey)
                .onStart { showLoading(true) }
                .onCompletion { showLoading(false) }
                .collect {
                    // A Success whose data or inner data is null does nothing: there is no toast
                    // and no navigation.
                    when (it) {
                        is ApiResult.Success -> it.data?.data?.let { res -> afterLogin(res) }
                        is ApiResult.Failure -> showToast(it.errorMsg)
                    }
                }
        }
    }

    /**
     * Local login state is saved before IM login starts.
     */
    private fun afterLogin(bean: LoginRes) {
        LoginHelper.afterLogin(bean)
        CAHelper.initCA()
        bean.sdkLogin?.let { login ->
            login.thirdSdkAccount ?: return@let
            // The return@let only leaves this block. The local login state and CA setup above have
            // already been done, so they stay in place even when IM credentials are missing.
            login.sig ?: return@let
            TIMUtils.loginIM(login.thirdSdkAccount!!, login.sig!!, object : TIMLoginCallback {

                override fun onError(code: Int, msg: String?) {
                    // A fixed message is shown and code and msg are ignored, so the login page
                    // stays open.
                    showToast("IM账号登录失败")
                }

                override fun onSuccess() {
                    // Order matters here: navigate home, close this page, then post true on
                    // "finishLogin" so any other observers of that key can react.
                    RouteNav.navHome()
                    finishPage()
                    LiveEventBus.get<Boolean>("finishLogin").post(true)
                }
            })
        }
    }

    fun getSMSCode(context: Context, mobileNum: String, toSMS: Boolean = true) {
        launchOnIO {
            // The same scene string is passed again to the slider step below.
            mRp.getAuthCode(mobileNum, "HYT_ACCOUNT_LOGIN")
                .onStart { showLoading(true) }
                .onCompletion { showLoading(false) }
                .collect {
                    when (it) {
                        is ApiResult.Success -> {
                            // The slider step receives the response and later calls back with a
                            // code. toSMS defaults to true, which opens SMSCodeActivity.
                            it.data?.data?.let { res ->
                                SliderDialogFragment.afterCodeRequest(context, "HYT_ACCOUNT_LOGIN", mobileNum, res) { code ->
                                    if (toSMS) {
                                        SMSCodeActivity.start(context, mobileNum, code)
                                    } else {
                                        // postValue is used rather than setValue, so this works
                                        // even if the callback runs off the main thread.
                                        _authCode.postValue(code)
                                    }
                                }
                            }
                        }
                        is ApiResult.Failure -> showToast(it.errorMsg)
                    }
                }
        }
    }

    fun loginByAccount(activity: Activity, account: String, password: String) {
        launchOnIO {
            mRp.loginByPassword(account, password)
                .onStart { showLoading(true) }
                .onCompletion { showLoading(false) }
                .collect {
                    when (it) {
                        is ApiResult.Success -> it.data?.data?.let { res -> afterLogin(res) }
                        is ApiResult.Failure -> {
                            // This error code asks for an account security verification
                            if (1130036 == it.errorCode) {
                                // The activity argument is used only in this branch, as the dialog
                                // host and to start the SMS login screen. The dialog cannot be
                                // dismissed by touching outside it.
                                PopupManager.showCenterConfirm(
                                    activity,
                                    title = "账户安全验证",
                                    content = it.errorMsg,
                                    confirmBtnText = "去验证",
                                    // The account is verified by logging in with an SMS code.
                                    confirmListener = { activity.startActivity(Intent(activity, SMSLoginActivity::class.java)) },
                                    dismissOnTouchOutside = false
                                )

                            } else {
                                // Every other failure code only shows the server's message.
                                showToast(it.errorMsg)
                            }
                        }
                    }
                }
        }
    }
}
