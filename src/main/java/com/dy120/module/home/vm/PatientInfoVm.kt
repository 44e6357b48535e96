/*
 * Requests one patient's details from PatientRepository inside launchOnIO and publishes the result
 * through the read-only patientInfo LiveData. Loading is switched on when the flow starts and off
 * when it ends. A failed request shows a toast, and the LiveData keeps its previous value.
 */
package com.dy120.module.home.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.entity.receviceoder.QueryPatInfoRes
import com.dy120.module.home.repository.PatientRepository
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class PatientInfoVm(
    private val mRp: PatientRepository
) : BaseViewModel() {
    private val _patientInfo = MutableLiveData<QueryPatInfoRes>()
    val patientInfo: LiveData<QueryPatInfoRes> get() = _patientInfo

    fun getPatientInfo(doctorId: String, organId: String, patientId: String) {
        launchOnIO {
            mRp.getPatientInfo(doctorId, organId, patientId).onStart {
                showLoading(true)
            }.onCompletion {
                // onCompletion runs whether the flow ends normally, throws or is cancelled, so
                // loading is always switched off.
                showLoading(false)
            }.collect {
                when (it) {
                    is ApiResult.Success -> {
                        // If the response body or its inner data is null, nothing is posted and
                        // observers keep the last value. postValue works from any thread, unlike
                        // setValue.
                        it.data?.data?.let { data ->
                            _patientInfo.postValue(data)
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
