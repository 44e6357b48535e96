/*
 * Fetches an organization's appraisal star summary and a page of appraisal entries from
 * HomeRepository on an IO coroutine, and publishes them through read-only LiveData. Each call
 * collects the repository's flow of ApiResult values: successes post data, failures show a toast
 * with the error message, and other result kinds are ignored.
 */
package com.dy120.module.home.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.entity.home.AppraiseData
import com.dy120.module.entity.home.AppraiseStarRes
import com.dy120.module.home.repository.HomeRepository

import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class MyAppraiseVm(private val mRp: HomeRepository) : BaseViewModel() {

    private val _star = MutableLiveData<AppraiseStarRes>()
    val star: LiveData<AppraiseStarRes> = _star

    private val _appraiseList = MutableLiveData<List<AppraiseData>>()
    val appraiseList: LiveData<List<AppraiseData>> = _appraiseList

    fun getAppraiseStar(organId: String) {
        launchOnIO{
            mRp.getAppraiseStar(organId).collect {
                when(it){
                    is ApiResult.Success -> {
                        // A missing body is skipped here, so the previously posted star value
                        // stays in place.
                        it.data?.data?.let { items ->
                            _star.postValue(items)
                        }
                    }
                    is ApiResult.Failure -> {
                        showToast(it.errorMsg)
                    }else -> {}
                }
            }
        }
    }

    fun getAppraiseList(pageNum: Int, organId: String, reviewRating: String) {
        launchOnIO{
            // Each page replaces the posted list; earlier pages are not appended here.
            mRp.getAppraiseList(pageNum, organId, reviewRating)
                .onStart { showLoading(true) }
                .onCompletion { showLoading(false) }
                .collect {
                when(it){
                    is ApiResult.Success -> {
                        // a missing body or content still posts null to observers
                        _appraiseList.postValue(it.data?.data?.content)
                    }
                    is ApiResult.Failure -> {
                        showToast(it.errorMsg)
                    }else -> {}
                }
            }
        }
    }
}
