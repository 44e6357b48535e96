/*
 * Loads the patient groups and the patient list from PatientRepository, each into its own
 * LiveData. getGroupList and getPatientList run independently and can be called in any order. A
 * failure in either shows a toast and leaves its LiveData unchanged. Unlike PatientInfoVm, neither
 * call shows a loading indicator.
 */
package com.dy120.module.home.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.entity.home.Patient
import com.dy120.module.entity.home.PatientGroupRes
import com.dy120.module.home.repository.PatientRepository
import kotlinx.coroutines.flow.collect

class PatientVm(
    private val mRp: PatientRepository
) : BaseViewModel() {
    private val _groupList = MutableLiveData<List<PatientGroupRes>>()
    val groupList: LiveData<List<PatientGroupRes>> get() = _groupList

    private val _patientList = MutableLiveData<List<Patient>>()
    val patientList: LiveData<List<Patient>> get() = _patientList

    fun getGroupList() {
        launchOnIO {
            mRp.getPatientGroup().collect {
                when(it) {
                    is ApiResult.Success -> {
                        it.data?.data?.let { data ->
                            _groupList.postValue(data)
                        }
                    }
                    is ApiResult.Failure -> {
                        showToast(it.errorMsg)
                    }
                }
            }
        }
    }

    fun getPatientList() {
        launchOnIO {
            // The arguments are fixed, so every call sends the same query and replaces the whole
            // list rather than adding a page to it.
            mRp.getPatientList(1, 100, null).collect {
                when (it) {
                    is ApiResult.Success -> {
                        // The list sits one level deeper than in getGroupList. A null at any level
                        // skips the post entirely, so an empty result and a missing one look
                        // different to observers.
                        it.data?.data?.list?.let { data ->
                            _patientList.postValue(data)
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
