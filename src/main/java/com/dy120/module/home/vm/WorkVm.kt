/*
 * Fetches work-screen data from HomeRepository and exposes it to the UI as read-only LiveData.
 * Each public method starts a coroutine with launchOnIO, collects the repository's flow of
 * ApiResult, posts the inner payload on success and shows the error message on failure. The three
 * requests share no state and can be called in any order.
 */
package com.dy120.module.home.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.entity.home.HomeMenuRes
import com.dy120.module.entity.home.WorkStatisticsRes
import com.dy120.module.home.repository.HomeRepository

/**
 * @Describe 工作 vm
 */
class WorkVm(private val mRp: HomeRepository) : BaseViewModel() {

    /**
     * The backing holders are private so only this class can post values, while observers get the
     * read-only views.
     */
    private val _menuList = MutableLiveData<HomeMenuRes>()
    val menuList: LiveData<HomeMenuRes> = _menuList

    private val _statistics = MutableLiveData<WorkStatisticsRes>()
    val statistics: LiveData<WorkStatisticsRes> = _statistics

    private val _authorizeCode = MutableLiveData<String>()
    val authorizeCode: LiveData<String> = _authorizeCode

    /**
     * 获取首页统计数据
     */
    fun getHomeStatistics() {
        launchOnIO {
            mRp.getHomeStatistics().collect { apiResult ->
                when (apiResult) {
                    is ApiResult.Success -> {
                        // If the envelope or payload is null, nothing is posted and no toast
                        // appears, so observers keep the last value.
                        apiResult.data?.data?.let {
                            // postValue hands the value to the main thread, so it works from
                            // whatever thread launchOnIO runs on.
                            _statistics.postValue(it)
                        }
                    }

                    is ApiResult.Failure -> showToast(apiResult.errorMsg)
                }
            }
        }
    }

    /**
     * 获取首页选项
     */
    fun getMenu() {
        launchOnIO {
            mRp.getWorkMenu().collect { apiResult ->
                when (apiResult) {
                    is ApiResult.Success -> {
                        apiResult.data?.data?.let {
                            _menuList.postValue(it)
                        }
                    }
                    is ApiResult.Failure -> showToast(apiResult.errorMsg)
                }
            }
        }
    }

    /**
     * sso 授权码
     */
    fun getSilentAuthorize(clientId: String?, redirectURL: String?) {
        launchOnIO {
            mRp.getSilentAuthorize(clientId, redirectURL).collect { apiResult ->
                when (apiResult) {
                    is ApiResult.Success -> {
                        apiResult.data?.data?.let {
                            // Only the payload's code field is kept, and the rest of the response
                            // is dropped.
                            _authorizeCode.postValue(it.code)
                        }
                    }
                    is ApiResult.Failure -> showToast(apiResult.errorMsg)
                }
            }
        }
    }
}
