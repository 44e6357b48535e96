/*
 * Holds CA user info and a stamp image as read-only LiveData for the UI. getCaInfo fetches the
 * info from CAHelper, and updateCa runs CAHelper's update flow, then fetches the info again on
 * success. refreshCa collects the repository flow on IO and toasts the result.
 */
package com.dy120.module.work.vm

import android.app.Activity
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.common.utils.CAHelper
import com.dy120.module.entity.BaseResponse
import com.dy120.module.entity.work.RefreshCaRes
import com.dy120.module.work.repository.CARepository

import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class CAManagerVm(private val mRp: CARepository) : BaseViewModel() {
  private val _signImage = MutableLiveData<String>()
  val signImage: LiveData<String> = _signImage
  private val _caUserInfo = MutableLiveData<CAHelper.CAUserInfo>()
  val caUserInfo: LiveData<CAHelper.CAUserInfo> = _caUserInfo
  fun getCaInfo(context: Context) {
    CAHelper.getCaUserInfo(context) { info ->
      if (info != null) {
        // postValue works from any thread; a null info keeps the previous value.
        _caUserInfo.postValue(info)
      }
    }
  }

  fun refreshCa() {
    launchOnIO {
      // Loading is shown before the request and hidden when the flow ends, on both success and
      // failure.
      mRp.refreshCa()
        .onStart { showLoading(true) }.onCompletion { showLoading(false) }
        .collect { res ->
          when (res) {
            is ApiResult.Failure -> {
              showToast(res.errorMsg)
            }
            is ApiResult.Success<BaseResponse<RefreshCaRes>?> -> {
              // Only a non-null stamp updates signImage, but the success toast still shows when
              // the stamp is missing.
              res.data?.data?.stamp?.let {
                _signImage.postValue(it)
              }
              showToast("刷新成功")
            }
          }
        }
    }
  }

  fun updateCa(activity: Activity) {
    CAHelper.updateCA(activity) { sureResult ->
      if (sureResult) {
        // The activity serves as the Context to reload caUserInfo; a false result leaves it
        // unchanged.
        getCaInfo(activity)
      }
    }
  }
}
