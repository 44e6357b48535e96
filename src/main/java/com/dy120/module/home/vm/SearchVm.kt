/*
 * Runs a keyword search for patients through the repository and exposes the resulting patient list
 * as LiveData. A loading indicator is shown while the request flow is active, and a failure shows
 * its error message as a toast.
 */
package com.dy120.module.home.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.entity.home.SearchPatientVOS
import com.dy120.module.home.repository.HomeRepository
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class SearchVm(private val mRp: HomeRepository) : BaseViewModel() {
    private val _patientList = MutableLiveData<List<SearchPatientVOS>>()
    val patientList: LiveData<List<SearchPatientVOS>> = _patientList


    /**
     * 全局搜索
     */
    fun globalSearch(keyWorld: String, pageNum: Int) {
        launchOnIO {
            mRp.globalSearch(keyWorld, pageNum)
                .onStart { showLoading(true) }
                .onCompletion { showLoading(false) }
                .collect {
                    // onCompletion fires on normal end, error or cancellation, so the loading
                    // indicator is hidden in every case. A Success whose nested data is null still
                    // posts, so observers of patientList can receive null. postValue hands the
                    // value to the main thread, and quick successive results may collapse into the
                    // latest one.
                    when (it) {
                        is ApiResult.Failure -> showToast(it.errorMsg)
                        is ApiResult.Success -> _patientList.postValue(it.data?.data?.searchPatientVOS)
                        else -> {}
                    }
                }
        }

    }

}
