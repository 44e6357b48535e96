/*
 * Runs a prescription-update flow backed by DiagnosisRepository. Each public call collects one
 * repository flow and calls showLoading(true) when the flow starts and showLoading(false) when it
 * completes. A successful payload is posted to LiveData, a failure's errorMsg goes to showToast,
 * and any other result kind is ignored. updatePres calls verify only when the server reports
 * needSign, so verifyCARes gets values only after such an update.
 */
package com.dy120.module.diagnosis.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.diagnosis.repository.DiagnosisRepository
import com.dy120.module.entity.diagnosis.QueryUpdatePresListRes
import com.dy120.module.entity.prescribe.VerifyCARes
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class UpdatePrescriptionVm(private val mRp: DiagnosisRepository) : BaseViewModel() {

    /**
     * Set only by verify, and only when both the response and its inner data are non-null.
     */
    private val _verifyCARes = MutableLiveData<VerifyCARes>()
    val verifyCARes: LiveData<VerifyCARes> get() = _verifyCARes

    private val _list = MutableLiveData<List<QueryUpdatePresListRes>>()
    val list: LiveData<List<QueryUpdatePresListRes>> get() = _list

    /**
     * Private because updatePres is its only caller; it reuses the mosDrugId that was just
     * updated.
     */
    private fun verify(mosDrugId: String) {
        launchOnIO {
            mRp.verify(mosDrugId)
                .onStart { showLoading(true) }
                .onCompletion { showLoading(false) }
                .collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            // A null at either nesting level leaves the LiveData unchanged and
                            // shows no toast.
                            result.data?.data?.let {
                                _verifyCARes.postValue(it)
                            }
                        }
                        is ApiResult.Failure -> {
                            showToast(result.errorMsg)
                        }
                        else -> {}
                    }
                }
        }
    }

    /**
     * Posts the server list for admId as a whole replacement; an empty list is still posted, a
     * null one is dropped.
     */
    fun queryUpdatePresList(admId: String) {
        launchOnIO {
            mRp.queryUpdatePresList(admId)
                .onStart { showLoading(true) }
                .onCompletion { showLoading(false) }
                .collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            result.data?.data?.let {
                                _list.postValue(it)
                            }
                        }
                        is ApiResult.Failure -> showToast(result.errorMsg)
                        else -> {}
                    }
                }
        }
    }

    fun updatePres(admId: String, mosDrugId: String) {
        launchOnIO {
            mRp.updatePres(admId, mosDrugId)
                .onStart { showLoading(true) }
                .onCompletion { showLoading(false) }
                .collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            result.data?.data?.let { data ->
                                // A signed prescription needs CA verification before it is done
                                if (data.needSign) {
                                    // This branch does not call finishPage.
                                    verify(mosDrugId)
                                } else {
                                    showToast("更新处方成功")
                                    finishPage()
                                }
                            }
                        }
                        is ApiResult.Failure -> showToast(result.errorMsg)
                        else -> {}
                    }
                }
        }
    }
}
