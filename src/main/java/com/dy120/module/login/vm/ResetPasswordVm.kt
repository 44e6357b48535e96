/*
 * Resets a forgotten password in two network steps, each run as a repository flow on the IO
 * dispatcher that shows loading when it starts and hides it when it completes. Requesting an SMS
 * code hands the returned code to the slider dialog step, whose callback publishes the result
 * through authCode. Submitting the reset closes the page on success, and either step shows the
 * failure's error message as a toast.
 */
package com.dy120.module.login.vm

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.common.widget.slider.SliderDialogFragment
import com.dy120.module.entity.work.GetAuthCodeRes
import com.dy120.module.login.repository.LoginRepository

import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class ResetPasswordVm(
    private val mRp: LoginRepository
) : BaseViewModel() {

    /**
     * Written only from the slider callback, using postValue so that callback may run on any
     * thread.
     */
    private val _authCode = MutableLiveData<GetAuthCodeRes>()
    val authCode: LiveData<GetAuthCodeRes> = _authCode

    fun getSMSCode(context: Context, mobileNum: String) {
        launchOnIO {
            // The same type string is passed to the slider step below, so both calls must keep it
            // in step.
            mRp.getAuthCode(mobileNum, "HYT_BACK_PWD")
                .onStart { showLoading(true) }
                .onCompletion { showLoading(false) }
                .collect {
                    if (it is ApiResult.Success) {
                        // If either nested data is null, nothing is posted and no toast appears,
                        // so the screen stays silent.
                        it.data?.data?.let { code ->
                            SliderDialogFragment.afterCodeRequest(context, "HYT_BACK_PWD", mobileNum, code) { sent ->
                                _authCode.postValue(sent)
                            }
                        }
                    } else if (it is ApiResult.Failure) {
                        showToast(it.errorMsg)
                    }
                }
        }
    }

    fun resetPassword(accountNo: String, authCode: String, authKey: String, password: String) {
        launchOnIO {
            mRp.resetPassword(accountNo, authCode, authKey, password)
                .onStart { showLoading(true) }
                .onCompletion { showLoading(false) }
                .collect {
                    if (it is ApiResult.Success) {
                        showToast("重置密码成功")
                        // Runs only on success; on failure the page stays open so the user can
                        // retry.
                        finishPage()
                    } else if (it is ApiResult.Failure) {
                        showToast(it.errorMsg)
                    }
                }
        }
    }

}
