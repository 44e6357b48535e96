/*
 * Backs an inpatient medical order detail screen by running three independent repository requests,
 * each on a coroutine started through launchOnIO. Each request collects a flow of ApiResult, posts
 * a successful payload to a private MutableLiveData that is exposed as read-only LiveData, and
 * shows a toast with the error message on failure. Detail and stop requests show a loading
 * indicator while they run, but the admission lookup does not.
 */
package com.dy120.module.examination.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.entity.diagnosis.AdmissionBean
import com.dy120.module.entity.examination.QueryMedicalOrderDetailsRes
import com.dy120.module.examination.repository.ExaminationRepository

import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * <pre>
 *      @describe: 住院医嘱-医嘱详情
 * </pre>
 */
class MedicalAdviceDetailVm(private val mRp: ExaminationRepository) : BaseViewModel() {

    /**
     * Updated only when both the result and its nested data are non-null, so an empty success
     * leaves observers unchanged.
     */
    private val _detailRes = MutableLiveData<QueryMedicalOrderDetailsRes>()
    val detailRes: LiveData<QueryMedicalOrderDetailsRes> get() = _detailRes

    /**
     * Only ever receives true, so observers react to a successful stop and never to a failure.
     */
    private val _stopResult = MutableLiveData<Boolean>()
    val stopResult: LiveData<Boolean> get() = _stopResult

    private val _admission = MutableLiveData<AdmissionBean>()
    val admission: LiveData<AdmissionBean> get() = _admission

    fun queryMedicalOrderDetail(admId: String) {
        launchOnIO {
            // onCompletion runs on normal end, on error and on cancellation, so the loading
            // indicator is always turned off again.
            mRp.queryMedicalOrderDetail(admId).onStart {
                showLoading(true)
            }.onCompletion {
                showLoading(false)
            }.collect {
                when (it) {
                    is ApiResult.Success -> {
                        // The payload is wrapped twice: the outer data is the response and the
                        // inner data is the detail.
                        it.data?.data?.let { data ->
                            _detailRes.postValue(data)
                        }
                    }
                    is ApiResult.Failure -> showToast(it.errorMsg)
                }
            }
        }
    }

    fun stopMedicalOrder(admId: String, ids: List<String>, pwd: String) {
        launchOnIO {
            mRp.stopMedicalOrder(admId, ids, pwd).onStart {
                showLoading(true)
            }.onCompletion {
                showLoading(false)
            }.collect {
                when (it) {
                    is ApiResult.Success -> {
                        showToast("停医嘱成功")
                        _stopResult.postValue(true)
                    }
                    is ApiResult.Failure -> showToast(it.errorMsg)
                }
            }
        }
    }

    /**
     * No loading indicator is shown here, and a success with no admission posts nothing.
     */
    fun getAdmission(admId: String) {
        launchOnIO {
            mRp.getAdmission(admId).collect {
                when (it) {
                    is ApiResult.Failure -> showToast(it.errorMsg)
                    is ApiResult.Success -> it.data?.let { res ->
                        res.data?.let { adm -> _admission.postValue(adm) }
                    }
                }
            }
        }
    }
}
