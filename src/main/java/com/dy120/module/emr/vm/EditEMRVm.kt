/*
 * Drives an electronic medical record edit screen. getDetail loads a record into detail, while
 * confirmAndSave and confirmAndSignEmr send the shared mSignReq to the repository, the second only
 * after a confirm popup and a certificate check. Both saves first run the required-field check. On
 * success they show a toast, post true on the "updateEmrList" event channel and close the page.
 * Failures show the returned error message, and other result kinds are ignored.
 */
package com.dy120.module.emr.vm

import android.app.Activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.common.utils.CAHelper
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.common.widget.popup.PopupManager
import com.dy120.module.emr.repository.EMRRepository
import com.dy120.module.entity.emr.EmrDetailRes
import com.dy120.module.entity.emr.EmrSignReq

import com.jeremyliao.liveeventbus.LiveEventBus

import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class EditEMRVm(private val mRp: EMRRepository) : BaseViewModel() {

    /**
     * Only this view model writes the record, and screens observe the read-only detail.
     */
    private val _detail = MutableLiveData<EmrDetailRes>()
    val detail: LiveData<EmrDetailRes> = _detail

    /**
     * One request object that the screen fills in place; both save paths send it as is, and sign
     * adds openId and stamp to it first.
     */
    val mSignReq = EmrSignReq()

    /**
     * 保存前必填项校验
     */
    private fun checkConfirmRequiredFields(): Boolean {
        // Fields are checked in a fixed order and only the first null one is reported; the tests
        // are null-only, so an empty string passes.
        if (mSignReq.principle == null) {
            showToast("请填写患者主诉")
            return false
        }
        if (mSignReq.presentHistory == null) {
            showToast("请填写患者现病史")
            return false
        }
        if (mSignReq.previous == null) {
            showToast("请填写患者既往史")
            return false
        }
        if (mSignReq.revistor == null) {
            showToast("请确认本次诊断")
            return false
        }
        if (mSignReq.treatment == null) {
            showToast("请填写治疗处置")
            return false
        }
        return true
    }

    /**
     * Sets the certificate openId and stamp right before sending, since the sign request carries
     * them; unlike the other calls it shows no loading indicator.
     */
    private fun sign(activity: Activity) {
        mSignReq.openId = CAHelper.getOpenId()
        mSignReq.stamp = CAHelper.getSignStamp(activity)
        launchOnIO {
            mRp.confirmAndSignEmr(mSignReq).collect { result ->
                when (result) {
                    is ApiResult.Failure -> showToast(result.errorMsg)
                    is ApiResult.Success -> {
                        showToast("保存并签名电子病历成功")
                        // Listeners on this key can reload their record lists before the page
                        // closes.
                        LiveEventBus.get<Boolean>("updateEmrList").post(true)
                        finishPage()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * 保存电子病历
     */
    fun confirmAndSave() {
        if (!checkConfirmRequiredFields()) return

        launchOnIO {
            // onStart and onCompletion pair up, so the loader is hidden whether the flow ends in
            // success, failure or cancellation.
            mRp.confirmEmr(mSignReq).onStart {
                showLoading(true)
            }.onCompletion {
                showLoading(false)
            }.collect { result ->
                when (result) {
                    is ApiResult.Success -> {
                        showToast("保存电子病历成功")
                        LiveEventBus.get<Boolean>("updateEmrList").post(true)
                        finishPage()
                    }
                    is ApiResult.Failure -> showToast(result.errorMsg)
                    else -> {}
                }
            }
        }
    }

    /**
     * 保存签名
     */
    fun confirmAndSignEmr(activity: Activity) {
        if (!checkConfirmRequiredFields()) return

        // Signing runs only from the confirm button's listener; dismissing the popup leaves the
        // request unsent.
        PopupManager.showCenterConfirm(
            activity,
            title = "提示", content = "签名后无法修改病例，是否签名",
            confirmBtnText = "去签名", confirmListener = {
                if (CAHelper.existsCert(activity)) {
                    sign(activity)
                } else {
                    // Fetches a certificate for the logged-in mobile number, and signing continues
                    // only when the callback reports true.
                    CAHelper.downloadCA(activity, LoginHelper.getMobile()!!) {
                        if (it) sign(activity)
                    }
                }
            })
    }

    /**
     * 查询电子病历详情
     */
    fun getDetail(admId: String, organCode: String?) {
        launchOnIO {
            mRp.getDetail(admId, organCode).onStart {
                showLoading(true)
            }.onCompletion {
                showLoading(false)
            }.collect { result ->
                when (result) {
                    is ApiResult.Success -> {
                        // If either nested data level is null, detail keeps its previous value and
                        // observers get no update.
                        result.data?.data?.let {
                            _detail.postValue(it)
                        }
                    }
                    is ApiResult.Failure -> showToast(result.errorMsg)
                    else -> {}
                }
            }
        }
    }
}
