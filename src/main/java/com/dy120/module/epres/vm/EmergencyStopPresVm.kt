/*
 * A view model for an emergency prescription-stop screen: it loads the stop reasons into LiveData
 * and sends whole or partial stop requests through the repository. Each call is launched through
 * launchOnIO, shows loading when its flow starts and hides it when the flow completes, and shows a
 * Failure result's errorMsg as a toast. A successful stop posts true on the "stopPresSuccess"
 * event bus channel and finishes the page. A partial stop that returns a prescription needing a
 * signature does this only after the CA signature reports code 1.
 */
package com.dy120.module.epres.vm

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.common.utils.CAHelper
import com.dy120.module.entity.epres.StopPresReasonRes
import com.dy120.module.epres.repository.EPresRepository
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class EmergencyStopPresVm(private val mRp: EPresRepository) : BaseViewModel() {

    /**
     * Set only from a Success whose nested data is non-null; a Failure or null data keeps the
     * previous list.
     */
    private val _reason = MutableLiveData<List<StopPresReasonRes>>()
    val reason: LiveData<List<StopPresReasonRes>> = _reason

    fun queryStopReason() {
        launchOnIO {
            mRp.queryStopReason().onStart {
                showLoading(true)
            }.onCompletion {
                showLoading(false)
            }.collect {
                when (it) {
                    is ApiResult.Success -> {
                        it.data?.data?.let { res ->
                            _reason.postValue(res)
                        }
                    }
                    is ApiResult.Failure -> {
                        showToast(it.errorMsg)
                    }
                }
            }
        }
    }

    /**
     * Stops only the given drug detail ids of prescription mainId; activity is used only to start
     * the CA signing flow.
     */
    fun stopPartPres(
        activity: Activity,
        mainId: String,
        reasonId: String,
        drugDetailIds: List<String>
    ) {
        launchOnIO {
            mRp.stopPartPres(mainId, reasonId, drugDetailIds).onStart {
                showLoading(true)
            }.onCompletion {
                showLoading(false)
            }.collect {
                when (it) {
                    is ApiResult.Success -> {
                        val res = it.data?.data
                        if (res != null) {
                            // Joins the names of drugs that failed to stop with "、" and drops the
                            // trailing separator, so failed drugs A and B give "A、B". An empty
                            // list leaves the builder empty, and then no failure toast is shown.
                            if (res.stopDrugFailItems != null) {

                                val builder = StringBuilder()
                                res.stopDrugFailItems?.let { beans ->
                                    for (bean in beans) {
                                        builder.append(bean.drugName).append("、")
                                    }
                                }
                                if (builder.isNotEmpty()) {
                                    builder.deleteCharAt(builder.length - 1)
                                    showToast("$builder" + "在HIS中停止失败，请稍后重试")
                                }
                            }
                            // The changed prescription has to be signed again via CA
                            if (res.updatePrescResVO != null && res.updatePrescResVO!!.needSign) {
                                val uniqueIds = res.updatePrescResVO!!.uniqueIds
                                // If needSign is true but there are no unique ids, nothing further
                                // happens: no toast, no event, and the page stays open.
                                if (!uniqueIds.isNullOrEmpty()) {
                                    showToast("停方成功，请重新签章")
                                    CAHelper.sign(
                                        activity,
                                        res.updatePrescResVO!!.uniqueIds!!.toMutableList(),
                                    ) {
                                        showToast(it.message)
                                        // Posted only when the signature succeeded (code 1), so the
                                        // success event and page close follow a completed signature.
                                        if (1 == it.code) {
                                            LiveEventBus.get<Boolean>("stopPresSuccess").post(true)
                                            finishPage()
                                        }
                                    }
                                }
                            } else if (res.stopDrugFailItems.isNullOrEmpty() || res.updatePrescResVO != null) {
                                // Reached when no signature is needed and either no drug failed or
                                // updatePrescResVO is present. With failures and no
                                // updatePrescResVO, only the failure toast appears and the page
                                // stays open so the user can retry.
                                showToast("停方成功")
                                LiveEventBus.get<Boolean>("stopPresSuccess").post(true)
                                finishPage()
                            }
                        } else {
                            // A Success without a payload is treated as a complete stop.
                            showToast("停方成功")
                            LiveEventBus.get<Boolean>("stopPresSuccess").post(true)
                            finishPage()
                        }
                    }
                    is ApiResult.Failure -> {
                        showToast(it.errorMsg)
                    }
                }
            }
        }
    }

    /**
     * Stops the whole prescription. Any Success counts as stopped, whatever its payload, so there
     * is no per-drug failure handling or signing step here.
     */
    fun stopPres(mainId: String, reasonId: String) {
        launchOnIO {
            mRp.stopPres(mainId, reasonId).onStart {
                showLoading(true)
            }.onCompletion {
                showLoading(false)
            }.collect {
                when (it) {
                    is ApiResult.Success -> {
                        showToast("停方成功")
                        LiveEventBus.get<Boolean>("stopPresSuccess").post(true)
                        finishPage()
                    }
                    is ApiResult.Failure -> {
                        showToast(it.errorMsg)
                    }
                }
            }
        }
    }

}
