/*
 * Fetches practice info for an organ id from the repository and publishes it as LiveData, showing
 * a loader during the request and a toast on failure.
 */
package com.dy120.module.work.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.entity.work.QueryDocPracticeInfoRes
import com.dy120.module.work.repository.WorkRepository
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class PracticeVm(private val mRp: WorkRepository) : BaseViewModel() {

    /**
     * Updated with postValue, which may be called from any thread, so the flow need not be
     * collected on the main thread.
     */
    private val _data = MutableLiveData<QueryDocPracticeInfoRes>()
    val data : LiveData<QueryDocPracticeInfoRes> = _data

    fun getData(organId : String) {
        launchOnIO {
            mRp.queryDocPracticeInfo(organId)
                .onStart {
                    showLoading(true)
                }
                .onCompletion {
                    // onCompletion runs after success, error or cancellation, so the loader is
                    // hidden in each case.
                    showLoading(false)
                }
                .collect {
                    when (it) {
                        is ApiResult.Success -> {
                            // A success whose inner payload is null posts nothing, so observers
                            // keep the previous value.
                            it.data?.data?.apply {
                                _data.postValue(this)
                            }
                        }
                        is ApiResult.Failure -> {
                            showToast(it.errorMsg)
                        }
                    }
                }
        }
    }
}
