/*
 * Fetches a schedule from the repository in a coroutine and publishes it through one LiveData.
 * Both fetch methods collect an ApiResult flow, showing a loading state while it runs, posting the
 * unwrapped payload on success and toasting the message on failure. They share the same LiveData,
 * so a later result replaces an earlier one.
 */
package com.dy120.module.schedule.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.entity.schedule.OnlineScheduleRes
import com.dy120.module.schedule.repository.ScheduleRepository
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class MyScheduleVm(private val mRp: ScheduleRepository) : BaseViewModel() {

    private val _schedule = MutableLiveData<OnlineScheduleRes>()
    val schedule: LiveData<OnlineScheduleRes> = _schedule

    fun getScheduleOnline() {
        launchOnIO {
            mRp.getScheduleOnline().onStart {
                showLoading(true)
            }.onCompletion {
                // onCompletion also runs on an exception or cancellation, so the loading state is
                // cleared either way.
                showLoading(false)
            }.collect {
                if (it is ApiResult.Success) {
                    // If either nested data is null, nothing is posted and observers keep the
                    // previous schedule; postValue can be called from any thread.
                    it.data?.data?.let { itt ->
                        _schedule.postValue(itt)
                    }


                } else if (it is ApiResult.Failure) {
                    showToast(it.errorMsg)
                }
            }
        }
    }

    /**
     * Same flow handling as getScheduleOnline, but reads from the repository's getSchedule source.
     */
    fun getSchedule() {
        launchOnIO {
            mRp.getSchedule().onStart {
                showLoading(true)
            }.onCompletion {
                showLoading(false)
            }.collect {
                if (it is ApiResult.Success) {
                    it.data?.data?.let { itt ->
                        _schedule.postValue(itt)
                    }
                } else if (it is ApiResult.Failure) {
                    showToast(it.errorMsg)
                }
            }
        }
    }
}
