/*
 * Loads examination-related data from the repository into four read-only LiveData streams that a
 * screen observes. Each public method starts an IO coroutine, collects a flow of ApiResult, posts
 * the unwrapped payload on success and shows a toast with the error message on failure. All but
 * the admission call wrap their flow with loading on and off.
 */
package com.dy120.module.examination.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.entity.diagnosis.AdmissionBean
import com.dy120.module.entity.examination.HistoryRes
import com.dy120.module.entity.examination.MedicalAdviceTemplate
import com.dy120.module.entity.examination.UsedArcRes
import com.dy120.module.examination.repository.ExaminationRepository
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class ExaminationVm(private val mRp: ExaminationRepository) : BaseViewModel() {

    private val _admission = MutableLiveData<AdmissionBean>()
    val admission: LiveData<AdmissionBean> = _admission

    private val _common = MutableLiveData<List<UsedArcRes>>()
    val common: LiveData<List<UsedArcRes>> = _common

    private val _template = MutableLiveData<List<MedicalAdviceTemplate>>()
    val template: LiveData<List<MedicalAdviceTemplate>> = _template

    private val _history = MutableLiveData<List<HistoryRes>>()
    val history: LiveData<List<HistoryRes>> = _history

    /**
     * 根据就诊ID获取就诊记录
     */
    fun getAdmissionRecord(admId: String) {
        launchOnIO {
            // postValue is used because collection runs on the IO dispatcher, not the main thread.
            mRp.getAdmissionRecord(admId).collect {
                // The admission is posted only when both the response and its nested data are
                // non-null. A success without a payload keeps the previous value, and no loading
                // indicator is shown for this call.
                if (it is ApiResult.Success) it.data?.run { data?.run(_admission::postValue) } else if (it is ApiResult.Failure) {
                    showToast(it.errorMsg)
                }
            }
        }
    }

    /**
     * 获取就诊测试，常用项目
     */
    fun getExamCommon(pageNum: Int) {
        launchOnIO {
            // onStart shows loading before collection begins, and onCompletion hides it whether
            // the flow ends normally or with an error.
            mRp.getExamCommon(pageNum).onStart { showLoading(true) }.onCompletion { showLoading(false) }.collect {
                // As with admission, a null page or a failure leaves common unchanged.
                if (it is ApiResult.Success) it.data?.run { data?.run(_common::postValue) }
                else if (it is ApiResult.Failure) showToast(it.errorMsg)
            }
        }
    }

    /**
     * 获取就诊历史记录
     */
    fun getExamHistory(pageNum: Int, admId: String, organCode: String) {
        launchOnIO {
            mRp.getExamHistory(pageNum, admId, organCode).onStart { showLoading(true) }
                .onCompletion { showLoading(false) }.collect {
                    // Unlike common, a success with a null payload posts null, so observers must
                    // accept a null list.
                    if (it is ApiResult.Success) _history.postValue(it.data?.data)
                    else if (it is ApiResult.Failure) {
                        // On failure the history is cleared before the toast is shown.
                        _history.postValue(null)
                        showToast(it.errorMsg)
                    }
                }
        }
    }

    /**
     * 获取就诊测试模板
     */
    fun getExamTemplate() {
        launchOnIO {
            mRp.getExamTemplate().onStart { showLoading(true) }.onCompletion { showLoading(false) }
                .collect {
                    // Handles results like history: a success without a payload and a failure both
                    // post null.
                    if (it is ApiResult.Success) _template.postValue(it.data?.data)
                    else if (it is ApiResult.Failure) {
                        _template.postValue(null)
                        showToast(it.errorMsg)
                    }
                }
        }
    }

}
