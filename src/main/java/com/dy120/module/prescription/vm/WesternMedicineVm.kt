/*
 * Loads one admission record and three medicine lists (common, history and template) through the
 * repository. Each call starts a coroutine that collects a flow of ApiResult and posts the inner
 * payload into a private MutableLiveData, which is exposed to observers as read-only LiveData. A
 * failure only shows a toast with the error message and leaves the stored value unchanged. Only
 * the admission lookup toggles the loading indicator. mAdmId is set by callers and no method here
 * reads it.
 */
package com.dy120.module.prescription.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.entity.BaseResponse
import com.dy120.module.entity.diagnosis.AdmissionBean
import com.dy120.module.entity.prescribe.MedicineCommonRes
import com.dy120.module.entity.prescribe.MedicineHistoryRes
import com.dy120.module.entity.prescribe.MedicineTemplateRes
import com.dy120.module.prescription.repository.WesternMedicineRepository

import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class WesternMedicineVm(private val mRp: WesternMedicineRepository) : BaseViewModel() {

    private val _admBean = MutableLiveData<AdmissionBean>()
    val admBean: LiveData<AdmissionBean> get() = _admBean

    private val _common = MutableLiveData<MedicineCommonRes>()
    val common: LiveData<MedicineCommonRes> get() = _common

    private val _template = MutableLiveData<List<MedicineTemplateRes>>()
    val template: LiveData<List<MedicineTemplateRes>> get() = _template

    private val _history = MutableLiveData<List<MedicineHistoryRes>>()
    val history: LiveData<List<MedicineHistoryRes>> get() = _history

    var mAdmId: String? = null // 接诊id

    // 根据接诊id查询
    fun admissionFindById(admId: String) {
        // postValue is used rather than setValue because collection may run off the main thread.
        launchOnIO {
            mRp.admissionFindById(admId)
                .onStart { showLoading(true) }
                .onCompletion { showLoading(false) }
                .collect {
                    when (it) {
                        is ApiResult.Success -> {
                            // Unlike the list queries, this posts even when the payload is null,
                            // so observers can receive a null admission.
                            _admBean.postValue(it.data?.data)
                        }
                        is ApiResult.Failure -> {
                            showToast(it.errorMsg)
                        }
                    }
                }
        }
    }

    // 获取常用西药
    fun queryCommonMedicines(pageNum: Int) {
        launchOnIO {
            mRp.queryCommonMedicines(pageNum)
                .collect {
                    when (it) {
                        is ApiResult.Success -> {
                            // A null payload is dropped, so observers keep the previous value;
                            // each page replaces the stored value rather than appending to it.
                            it.data?.data?.let { data ->
                                _common.postValue(data)
                            }
                        }
                        is ApiResult.Failure -> {
                            showToast(it.errorMsg)
                        }
                    }
                }
        }
    }

    // 获取历史用药
    fun queryHistoryMedicines(pageNum: Int, organCode: String, patientId: String) {
        launchOnIO {
            // organCode and patientId go to the repository unchanged with the page number.
            mRp.queryHistoryMedicines(pageNum, organCode, patientId)
                .collect {
                    when (it) {
                        is ApiResult.Success -> {
                            it.data?.data?.let { data ->
                                _history.postValue(data)
                            }
                        }
                        is ApiResult.Failure -> {
                            showToast(it.errorMsg)
                        }
                    }
                }
        }
    }

    // 获取西药模板
    fun queryTemplateMedicines(pageNum: Int, type: Int) {
        launchOnIO {
            mRp.queryTemplateMedicines(pageNum, type)
                .collect {
                    when (it) {
                        is ApiResult.Success -> {
                            // Each successful page replaces the whole template list held in
                            // _template.
                            it.data?.data?.let { data ->
                                _template.postValue(data)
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
