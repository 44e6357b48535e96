/*
 * Drives an appraisal appeal screen: it loads selectable reasons into observable LiveData and
 * submits a report. Both calls run through launchOnIO, collect a repository flow of ApiResult, and
 * report back through BaseViewModel's loading, toast and page-finish helpers.
 */
package com.dy120.module.home.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.entity.home.AppraiseReason
import com.dy120.module.home.repository.HomeRepository
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class AppraiseAppealVm(private val mRp: HomeRepository) : BaseViewModel() {

    /**
     * Written with postValue because collection happens inside launchOnIO rather than on the main
     * thread.
     */
    private val _reasonList = MutableLiveData<List<AppraiseReason>>()
    val reasonList: LiveData<List<AppraiseReason>> = _reasonList

    fun appraiseReport(reasonDetail:String, reviewId:String, reasonId:String, images:List<String>?) {
        launchOnIO {
            mRp.appraiseReport(reasonDetail, reviewId, reasonId, images)
                .onStart {
                    showLoading(true)
                }
                .onCompletion {
                    showLoading(false)
                }
                .collect { result ->
                    when (result) {
                        is ApiResult.Failure -> showToast(result.errorMsg)
                        is ApiResult.Success -> {
                            showToast("申诉提交成功")
                            // The screen is closed only after a successful submission; on failure
                            // the user stays and sees the error message.
                            finishPage()
                        }
                    }
                }
        }
    }

    fun getReasonList() {
        launchOnIO {
            mRp.getReasonList().collect { result ->
                when (result) {
                    is ApiResult.Failure -> showToast(result.errorMsg)
                    is ApiResult.Success -> {
                        // If either nested data is null, nothing is posted and observers keep the
                        // previous list.
                        result.data?.data?.let { it -> _reasonList.postValue(it) }
                    }
                }
            }
        }
    }
}
