/*
 * Fetches the work-manager list in a coroutine and exposes it as read-only LiveData, with a
 * loading indicator shown while the flow runs. A success posts the list, and a failure shows its
 * error message as a toast.
 */
package com.dy120.module.work.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.entity.work.WorkManagerRes
import com.dy120.module.work.repository.WorkRepository
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class WorkOrganListVm(private val mRp: WorkRepository) : BaseViewModel() {

    private val _workManagerList = MutableLiveData<List<WorkManagerRes>>()

    val workManagerList: LiveData<List<WorkManagerRes>> = _workManagerList

    fun getWorkManager(){
        launchOnIO {
            mRp.getWorkManager().onStart {
                showLoading(true)
            }.onCompletion {
                // onCompletion runs whether the flow ends normally, throws or is cancelled, so the
                // indicator is always hidden.
                showLoading(false)
            }.collect{
                if (it is ApiResult.Success) {
                    // If the outer or inner data is null, nothing is posted and observers keep the
                    // last list.
                    it.data?.data?.let {
                        _workManagerList.postValue(it)
                    }
                } else if (it is ApiResult.Failure) {
                    showToast(it.errorMsg)
                }
            }
        }

    }
}
