/*
 * Drives a slider check before an SMS code is sent: getSliderImage fetches the puzzle and posts it
 * to slider, and sendSMSCode submits the drag offset and posts the server's reply to result. Both
 * calls run through launchOnIO, set showLoading true before the request and false after it, and
 * show a toast on failure. Only a failed submit also posts true to resetEvent so the view can
 * start over.
 */
package com.dy120.module.common.widget.slider

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.api.Api
import com.dy120.module.common.api.ApiService
import com.dy120.module.common.base.BaseViewModel

class SliderVm : BaseViewModel() {

    private val mApi: ApiService = Api.instance.api

    private val _showLoading = MutableLiveData<Boolean>()
    val showLoading: LiveData<Boolean> get() = _showLoading

    private val _slider = MutableLiveData<SliderImageRes>()
    val slider: LiveData<SliderImageRes> get() = _slider

    private val _result = MutableLiveData<ValidationSlideRes>()
    val result: LiveData<ValidationSlideRes> get() = _result

    /**
     * Exposed as MutableLiveData rather than read-only LiveData, and SliderVm posts true to it
     * only after a failed sendSMSCode.
     */
    val resetEvent = MutableLiveData<Boolean>()

    /**
     * 获取滑块图片
     */
    fun getSliderImage(phoneNum: String) {
        launchOnIO {
            _showLoading.postValue(true)
            // Container width: screen width minus 64dp of horizontal margin
            val mContainerW: Int = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(64f)
            // For example, a 1080 px wide screen at density 3 gives 1080 - 192 = 888 px for the
            // container width.
            val req = SliderImageReq(phoneNum, mContainerW)
            val apiResult = mApi.getSliderImage(req)
            if (apiResult is ApiResult.Success) {
                val res = apiResult.data?.data
                // A Success with no body or no inner data posts nothing, so slider keeps its
                // previous value.
                res?.let { _slider.postValue(it) }
            } else if (apiResult is ApiResult.Failure) {
                showToast(apiResult.errorMsg)
            }
            // Reached after both Success and Failure, so the loading flag is cleared either way.
            _showLoading.postValue(false)
        }
    }

    /**
     * 滑动结束后换取登陆验证码
     */
    fun sendSMSCode(
        tempCode: String,
        phoneNum: String,
        opX: Int,
        bizSeq: String
    ) {
        launchOnIO {
            _showLoading.postValue(true)
            val req = ValidationSlideReq(tempCode, phoneNum, opX, bizSeq)
            val apiResult = mApi.getSMSCodeBySlider(req)
            if (apiResult is ApiResult.Success) {
                val res = apiResult.data?.data
                res?.let { _result.postValue(it) }
            } else if (apiResult is ApiResult.Failure) {
                showToast(apiResult.errorMsg)
                // Only a Failure posts a reset; a Success with null data posts neither result nor
                // resetEvent.
                resetEvent.postValue(true)
            }
            _showLoading.postValue(false)
        }
    }


}
