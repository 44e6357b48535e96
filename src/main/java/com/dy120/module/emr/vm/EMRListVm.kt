/*
 * Loads a paged list and a separate count through EMRRepository and publishes each as read-only
 * LiveData. Each request launches its own coroutine via launchOnIO and collects the repository
 * flow. Successes post the nested data payload, and failures show their error message as a toast.
 */
package com.dy120.module.emr.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.emr.repository.EMRRepository
import com.dy120.module.entity.emr.EmrNumRes
import com.dy120.module.entity.emr.QueryEmrListRes
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class EMRListVm(
    private val mRp: EMRRepository
) : BaseViewModel() {

    private val _emrRes = MutableLiveData<QueryEmrListRes>()
    val emrRes: LiveData<QueryEmrListRes> = _emrRes

    private val _emrNum = MutableLiveData<EmrNumRes>()
    val emrNum: LiveData<EmrNumRes> = _emrNum

    fun getEmrList(status: Int?, index: Int, patientId: String?) {
        launchOnIO {
            mRp.getEmrList(status, index, patientId)
                .onStart { showLoading(true) }
                .onCompletion { showLoading(false) }
                .collect {
                    when (it) {
                        is ApiResult.Success -> {
                            // Each successful page replaces the previous value rather than
                            // appending, so merging pages is left to the observer, and null data
                            // posts nothing.
                            it.data?.data?.let { res ->
                                _emrRes.postValue(res)
                            }
                        }

                        is ApiResult.Failure -> {
                            showToast(it.errorMsg)
                        }
                    }
                }
        }
    }

    fun getEmrNum() {
        launchOnIO {
            // Unlike getEmrList, this flow has no onStart or onCompletion hooks, so the count
            // request never changes the loading state.
            mRp.getEmrNum()
                .collect {
                    when (it) {
                        is ApiResult.Failure -> showToast(it.errorMsg)

                        is ApiResult.Success -> {
                            it.data?.data?.let { it -> _emrNum.postValue(it) }
                        }
                    }
                }
        }
    }
}
