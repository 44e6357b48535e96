/*
 * Loads the patient groups and adds a patient admission to several groups at once. getGroupList
 * feeds groupList and shows errors as toasts. add2Groups wraps its request in a loading indicator.
 * On success it shows a toast, posts true on the "updatePatientAndGroup" LiveEventBus key for any
 * subscriber, and closes the current page.
 */
package com.dy120.module.home.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.entity.home.PatientGroupRes
import com.dy120.module.home.repository.PatientRepository
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class SelectGroupVm(private val mRp: PatientRepository) : BaseViewModel() {
    private val _groupList = MutableLiveData<List<PatientGroupRes>>()
    val groupList: LiveData<List<PatientGroupRes>> = _groupList


    /**
     * 选择分组列表
     */
    fun getGroupList() {
        launchOnIO {
            // There is no onStart or onCompletion here, so this fetch shows no loading indicator.
            // A null list is skipped, which leaves groupList at its previous value, or unset if
            // nothing was loaded before.
            mRp.getPatientGroup().collect {
                when (it) {
                    is ApiResult.Failure -> showToast(it.errorMsg)
                    is ApiResult.Success -> it.data?.data?.let { list ->
                        _groupList.postValue(list)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * 添加到分组
     */
    fun add2Groups(patientAdmId: String, groupIds: ArrayList<String>) {
        launchOnIO {
            mRp.add2Groups(patientAdmId, groupIds)
                .onStart { showLoading(true) }
                .onCompletion { showLoading(false) }
                .collect {
                    when (it) {
                        is ApiResult.Failure -> showToast(it.errorMsg)
                        is ApiResult.Success -> {
                            showToast("添加成功")
                            // The event is posted before finishPage, so subscribers to that key
                            // get true as this page closes. A Failure only shows a toast and
                            // leaves the page open.
                            LiveEventBus.get<Boolean>("updatePatientAndGroup").post(true)
                            finishPage()
                        }

                        else -> {}
                    }
                }
        }
    }
}
