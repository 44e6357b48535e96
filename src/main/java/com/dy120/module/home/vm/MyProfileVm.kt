/*
 * Asks the repository for one doctor's details by id and publishes them as LiveData; a loading
 * indicator shows while the flow runs and hides when it ends, and a failure becomes a toast.
 */
package com.dy120.module.home.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.entity.im.QueryDoctorInfoRes
import com.dy120.module.home.repository.HomeRepository
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class MyProfileVm(private val mRp: HomeRepository) : BaseViewModel() {

    private val _doctorInfo = MutableLiveData<QueryDoctorInfoRes>()
    val doctorInfo: LiveData<QueryDoctorInfoRes> get() = _doctorInfo

    fun queryDoctorInfo(doctorId:String) {
        launchOnIO {
            mRp.queryDoctorInfo(doctorId).onStart { showLoading(true) }.onCompletion { showLoading(false) }
                .collect {
                    when (it) {
                        is ApiResult.Failure -> showToast(it.errorMsg)
                        is ApiResult.Success -> {
                            // The success holds a wrapper whose inner data is the details, and
                            // either may be null; if so, nothing is posted and observers keep the
                            // previous value.
                            it.data?.let { bean ->
                                bean.data?.let { res-> _doctorInfo.postValue(res) }
                            }
                        }
                    }
                }
        }
    }

}
