/*
 * Holds the view-model logic for an examination-confirmation flow: each public method starts a
 * coroutine through launchOnIO, collects one repository flow and branches on ApiResult. Admission
 * details go into a LiveData for the screen to observe. Saving a template and submitting
 * inspections show loading while their flow runs, and on success post a Boolean over LiveEventBus.
 * Failures only toast the error message.
 */
package com.dy120.module.examination.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.entity.diagnosis.AdmissionBean
import com.dy120.module.examination.bean.ShoppingCartBean
import com.dy120.module.examination.repository.ExaminationRepository
import com.jeremyliao.liveeventbus.LiveEventBus

import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class ConfirmMedicalAdviceVm(private val mRp: ExaminationRepository) :
    BaseViewModel() {

    /**
     * Filled with postValue, which can be called off the main thread, because launchOnIO runs the
     * collection in the background.
     */
    private val _admission = MutableLiveData<AdmissionBean>()
    val admission: LiveData<AdmissionBean> = _admission

    fun getAdmissionRecord(admId: String) {
        launchOnIO {
            mRp.getAdmissionRecord(admId).collect {
                when (it) {
                    is ApiResult.Success -> {
                        // If either nested data is null, nothing is posted and no toast appears,
                        // so observers keep their last value.
                        it.data?.data?.let { bean ->
                            _admission.postValue(bean)
                        }
                    }
                    is ApiResult.Failure -> showToast(it.errorMsg)
                }
            }
        }
    }

    fun saveCheckTemplate(list: List<ShoppingCartBean>, name: String) {
        launchOnIO {
            mRp.saveCheckTemplate(list, name)
                .onStart { showLoading(true) }
                .onCompletion { showLoading(false) }
                .collect {
                    when (it) {
                        is ApiResult.Success -> {
                            // The key must match the subscriber's key exactly, or no listener
                            // refreshes.
                            LiveEventBus.get<Boolean>("updateExaminationTemplate").post(true)
                            showToast("存为模板成功")
                        }

                        is ApiResult.Failure -> showToast(it.errorMsg)
                    }
                }
        }
    }

    fun submitInspection(admId: String, data: List<ShoppingCartBean>) {
        launchOnIO {
            mRp.submitInspection(admId,data)
                .onStart { showLoading(true) }
                .onCompletion { showLoading(false) }
                .collect {
                    when (it) {
                        is ApiResult.Success -> {
                            LiveEventBus.get<Boolean>("successMakeExam").post(true)
                            // The event is posted before the page closes; on failure the page
                            // stays open.
                            finishPage()
                        }
                        is ApiResult.Failure -> showToast(it.errorMsg)
                    }
                }
        }
    }
}
