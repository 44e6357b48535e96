/*
 * Backs a patient-selection screen. getPatientList collects the repository flow and posts
 * successful payloads to patientInfo. add sends a group request; on success it closes the page and
 * posts true on an event bus, and failures become toasts.
 */
package com.dy120.module.home.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.entity.home.PatientListRes
import com.dy120.module.entity.patient.AddPatient2GroupReq
import com.dy120.module.home.repository.PatientRepository
import com.jeremyliao.liveeventbus.LiveEventBus

class SelectPatientVm(private val mRp: PatientRepository) : BaseViewModel() {

	private val _patientInfo = MutableLiveData<PatientListRes>()
	val patientInfo: LiveData<PatientListRes> = _patientInfo

	fun add(req: AddPatient2GroupReq) {
		launchOnIO {
			showLoading(true)
			when (val tmp = mRp.mApi.addPatient2Group(req)) {
				is ApiResult.Failure -> showToast(tmp.errorMsg)
				is ApiResult.Success -> {
					finishPage()
					LiveEventBus.get<Boolean>("unreadPatientManagerGroup").post(true)
				}
			}
			// Reached after either result branch, so loading is hidden on failure too.
			showLoading(false)
		}
	}

	fun getPatientList(index: Int, keyWorld: String?) {
		launchOnIO {
			// Page size is fixed at 20. A Success whose data or nested data is null posts nothing,
			// leaving patientInfo unchanged.
			mRp.getPatientList(index, 20, keyWorld).collect {
				when (it) {
					is ApiResult.Failure -> showToast(it.errorMsg)
					is ApiResult.Success -> it.data?.data?.let { resp ->
						_patientInfo.postValue(resp)
					}
				}
			}
		}
	}
}
