/*
 * Deletes and saves medicine templates through the repository, showing a loading indicator during
 * each request and reporting the outcome as a toast. Both methods run on an IO coroutine and
 * collect the repository's ApiResult flow. On success they post true to the
 * "refreshMedicineTemplate" event so listeners can reload, then close the page. On failure they
 * only show the error message.
 */
package com.dy120.module.prescription.vm

import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.entity.prescribe.Medicine
import com.dy120.module.prescription.repository.WesternMedicineRepository
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class ModifyPresTemplateVm(private val mRp: WesternMedicineRepository) : BaseViewModel() {

    fun deleteTemplate(templateId: String) {
        launchOnIO {
            mRp.deleteTemplate(templateId)
                .onStart {
                    showLoading(true)
                }.onCompletion {
                    showLoading(false)
                }.collect {
                    when (it) {
                        is ApiResult.Success -> {
                            showToast("删除模板成功")
                            // Posted before finishPage, so other screens get the refresh signal
                            // while this page is still open.
                            LiveEventBus.get<Boolean>("refreshMedicineTemplate")
                                .post(true)
                            finishPage()
                        }

                        is ApiResult.Failure -> {
                            showToast(it.errorMsg)
                        }

                        else -> {}
                    }
                }
        }
    }

    /**
     * templateId defaults to null and is passed unchanged to the repository, which decides what a
     * null id means.
     */
    fun save2Template(templateName : String ,medicine: List<Medicine>, templateId: String? = null){
        launchOnIO {
            mRp.save2Template(templateName , medicine, templateId)
                .onStart {
                    showLoading(true)
                }.onCompletion {
                    showLoading(false)
                }.collect {
                    when (it) {
                        is ApiResult.Success -> {
                            showToast("保存模板成功")
                            LiveEventBus.get<Boolean>("refreshMedicineTemplate")
                                .post(true)
                            finishPage()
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
