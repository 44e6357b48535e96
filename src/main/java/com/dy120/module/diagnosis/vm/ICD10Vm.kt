/*
 * Loads two paged diagnosis lists from the repository in a coroutine and publishes them through
 * LiveData. Each load shows the loading indicator while its flow runs, posts the inner payload on
 * success and shows the error message as a toast on failure. Any other result kind is ignored.
 */
package com.dy120.module.diagnosis.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.diagnosis.repository.DiagnosisRepository
import com.dy120.module.entity.BaseResponse
import com.dy120.module.entity.diagnosis.CommonUseRes
import com.dy120.module.entity.diagnosis.FuzzyQueryRes
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class ICD10Vm(private val mRp: DiagnosisRepository) : BaseViewModel() {

    /**
     * This is set inside the coroutine before the request starts. It therefore holds the most
     * recent key requested, not necessarily the key whose results are currently in search.
     */
    var searchKey: String? = null

    private val _common = MutableLiveData<CommonUseRes>()
    val common: LiveData<CommonUseRes> = _common
    fun getCommonDiagnosis(pageNum: Int) {
        launchOnIO {
            mRp.getCommonDiagnosis(pageNum).onStart {
                showLoading(true)
            }.onCompletion {
                showLoading(false)
            }.collect {
                when (it) {
                    is ApiResult.Success -> {
                        // A success whose data or inner data is null posts nothing, so observers
                        // keep the previous value.
                        it.data?.data?.let { res -> _common.postValue(res) }
                    }

                    is ApiResult.Failure -> {
                        showToast(it.errorMsg)
                    }

                    else -> {}
                }
            }
        }
    }


    private val _search = MutableLiveData<FuzzyQueryRes>()
    val search: LiveData<FuzzyQueryRes> = _search
    fun getICD10(key: String, pageNum: Int) {
        launchOnIO {
            searchKey = key
            mRp.getICD10(key, pageNum).onStart {
                showLoading(true)
            }.onCompletion {
                showLoading(false)
            }.collect {
                when (it) {
                    is ApiResult.Success -> {
                        it.data?.data?.let { res -> _search.postValue(res) }
                    }

                    is ApiResult.Failure -> {
                        showToast(it.errorMsg)
                    }

                    else -> {}
                }
            }
        }
    }
}
