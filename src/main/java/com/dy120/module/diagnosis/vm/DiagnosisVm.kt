/*
 * Wraps the diagnosis screen's server calls made through DiagnosisRepository. Each public method
 * collects one repository flow of ApiResult. Most of them wrap the call in a loading indicator
 * using onStart and onCompletion, push successful data into a private MutableLiveData that is
 * exposed read-only, and show the error message as a toast on Failure. makeDiagnosis is different:
 * it needs the host Activity, broadcasts success on the LiveEventBus key makeDiagnosisSuccess, and
 * may open a confirm dialog or close the page. deleteTemplate calls getTemplate so that
 * templateList refreshes after a delete.
 */
package com.dy120.module.diagnosis.vm

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.common.widget.popup.PopupManager
import com.dy120.module.diagnosis.page.UpdatePrescriptionActivity
import com.dy120.module.diagnosis.repository.DiagnosisRepository
import com.dy120.module.entity.diagnosis.AdmissionBean
import com.dy120.module.entity.diagnosis.DiagnosisTemplateBean
import com.dy120.module.entity.diagnosis.DiagnosticReq
import com.dy120.module.entity.diagnosis.MakeDiagnoseBean
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onStart

class DiagnosisVm constructor(private val mRp: DiagnosisRepository) : BaseViewModel() {

    /**
     * Only admissionFindById feeds this. The collectors use postValue rather than setValue, so
     * they can update it from a background thread.
     */
    private val _admBean = MutableLiveData<AdmissionBean>()
    val admBean: LiveData<AdmissionBean> = _admBean

    private val _templateList = MutableLiveData<List<DiagnosisTemplateBean>>()
    val templateList: LiveData<List<DiagnosisTemplateBean>> = _templateList

    private val _makeDiagnosis = MutableLiveData<List<MakeDiagnoseBean>>()
    val makeDiagnosis: LiveData<List<MakeDiagnoseBean>> = _makeDiagnosis

    /**
     * Only true is ever posted. A failed refund leaves the value unchanged and only shows a toast,
     * so observers never receive false.
     */
    private val _refundResult = MutableLiveData<Boolean>()
    val refundResult: LiveData<Boolean> = _refundResult

    fun admissionFindById(admId: String) {
        launchOnIO {
            mRp.admissionFindById(admId)
                .onStart {
                    showLoading(true)
                }
                .onCompletion {
                    showLoading(false)
                }
                .collect {
                    if (it is ApiResult.Success) {
                        // If a Success carries no nested data, null is posted to observers.
                        // getTemplate behaves differently and skips a null list.
                        val b = it.data?.data
                        _admBean.postValue(b)
                    } else if (it is ApiResult.Failure) {
                        showToast(it.errorMsg)
                    }
                }
        }
    }

    fun deleteTemplate(id: String) {
        launchOnIO {
            mRp.deleteTemplate(id)
                .onStart {
                    showLoading(true)
                }
                .onCompletion {
                    showLoading(false)
                }
                .collect {
                    if (it is ApiResult.Success) {
                        showToast("删除模板成功")
                        // The open list drops the deleted template.
                        getTemplate()
                    } else if (it is ApiResult.Failure) {
                        showToast(it.errorMsg)
                    }
                }
        }
    }

    fun getTemplate() {
        launchOnIO {
            // There is no onStart or onCompletion here, so template loads, including the refresh
            // after a delete, show no loading indicator.
            mRp.getTemplate().collect {
                if (it is ApiResult.Success) {
                    // A null list is ignored, so observers keep whatever list they last received.
                    it.data?.data?.let { t ->
                        _templateList.postValue(t)
                    }
                } else if (it is ApiResult.Failure) {
                    showToast(it.errorMsg)
                }
            }
        }
    }

    /**
     * activity is used for both the popup and the navigation to UpdatePrescriptionActivity, so it
     * must be the live host of this screen.
     */
    fun makeDiagnosis(activity: Activity, admId: String, diagnosticList: List<DiagnosticReq>) {
        // On the main thread: the answer may open a dialog. The request itself runs on IO.
        viewModelScope.launch {
            mRp.makeDiagnosis(admId, diagnosticList)
                .onStart {
                    showLoading(true)
                }
                .onCompletion {
                    showLoading(false)
                }
                .collect {
                    if (it is ApiResult.Success) {
                        it.data?.data?.let { b ->
                            if (b.showUpdatePres) {
                                // The diagnosis is saved: screens hear it, and this page closes
                                // once the doctor goes on to sync it.
                                LiveEventBus.get<Boolean>("makeDiagnosisSuccess").post(true)
                                PopupManager.showCenterConfirm(
                                    activity,
                                    "提示",
                                    "当前就诊中有已开具的药品处方，确定去同步诊断内容？",
                                    confirmListener = {
                                        UpdatePrescriptionActivity.start(activity, admId)
                                        finishPage()
                                    })
                            } else {
                                // Examples: with successList [a, b] and failedList [{message
                                // "X"}], the toast shows "X", the event is posted and the page
                                // closes. With an empty successList and failedList messages "A"
                                // and "B", the toast shows "AB" and the page stays open. When both
                                // lists are empty or null, the generic failure toast appears.
                                when {
                                    b.successList?.isNotEmpty() == true -> {
                                        if (b.failedList?.isNotEmpty() == true) {
                                            // Failure messages are concatenated with no separator
                                            // between them.
                                            val sb = StringBuilder()
                                            b.failedList!!.forEach { m ->
                                                sb.append(m.message)
                                            }
                                            showToast(sb)
                                        }
                                        // The success event is posted even when some entries
                                        // failed, because at least one diagnosis was saved.
                                        LiveEventBus.get<Boolean>("makeDiagnosisSuccess").post(true)
                                        finishPage()
                                    }
                                    b.failedList?.isNotEmpty() == true -> {
                                        val sb = StringBuilder()
                                        b.failedList!!.forEach { m ->
                                            sb.append(m.message)
                                        }
                                        showToast(sb.toString())
                                    }
                                    else -> {
                                        showToast("下诊断失败")
                                    }
                                }
                            }

                        }
                    } else if (it is ApiResult.Failure) {
                        showToast(it.errorMsg)
                    }
                }
        }
    }

    /**
     * type is passed to the repository unchanged. The result is reported only through
     * refundResult.
     */
    fun refund(admId: String, type: Int) {
        launchOnIO {
            mRp.refund(admId, type)
                .onStart {
                    showLoading(true)
                }
                .onCompletion {
                    showLoading(false)
                }
                .collect {
                    if (it is ApiResult.Success) {
                        _refundResult.postValue(true)
                    } else if (it is ApiResult.Failure) {
                        showToast(it.errorMsg)
                    }
                }
        }
    }

    /**
     * str is sent as given. A success needs no UI change; only a failure shows a toast.
     */
    fun saveMzBxFlag(admId: String, str: String) {
        launchOnIO {
            mRp.saveMzBxFlag(admId, str)
                .onStart {
                    showLoading(true)
                }
                .onCompletion {
                    showLoading(false)
                }
                .collect {
                    if (it is ApiResult.Success) {

                    } else if (it is ApiResult.Failure) {
                        showToast(it.errorMsg)
                    }
                }
        }
    }

    /**
     * 保存诊断模板
     */
    fun saveTemplate(content: String) {
        // The saved template is not added to templateList here, so a caller must call getTemplate
        // to see it in the list.
        launchOnIO {
            mRp.saveTemplate(content)
                .onStart {
                    showLoading(true)
                }
                .onCompletion {
                    showLoading(false)
                }
                .collect {
                    if (it is ApiResult.Success) {
                        showToast("保存模板成功")
                    } else if (it is ApiResult.Failure) {
                        showToast(it.errorMsg)
                    }
                }
        }
    }

}
