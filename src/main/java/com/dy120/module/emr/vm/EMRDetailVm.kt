/*
 * Fetches the detail for one admission id and publishes it as read-only LiveData. getDetail
 * launches a coroutine via launchOnIO and collects the repository flow, with loading turned on at
 * start and off on completion. A success posts the nested payload and a failure shows its message
 * as a toast.
 */
package com.dy120.module.emr.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.emr.repository.EMRRepository
import com.dy120.module.entity.emr.EmrDetailRes
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class EMRDetailVm(
    private val mRp: EMRRepository
) : BaseViewModel() {

    private val _detail = MutableLiveData<EmrDetailRes>()
    val detail: LiveData<EmrDetailRes> = _detail

    fun getDetail(admId: String, organCode: String?) {
        launchOnIO {
            mRp.getDetail(admId, organCode)
                .onStart { showLoading(true) }
                .onCompletion { showLoading(false) }
                .collect {
                    when (it) {
                        is ApiResult.Success -> {
                            // A success whose outer or inner data is null posts nothing, so
                            // observers keep the previous detail.
                            it.data?.data?.let { res -> _detail.postValue(res) }
                        }

                        is ApiResult.Failure -> {
                            showToast(it.errorMsg)
                        }
                    }

                }
        }
    }
}
