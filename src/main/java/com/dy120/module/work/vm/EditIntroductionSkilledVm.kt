/*
 * Sends an edited doctor introduction and profession to the work repository and handles the result
 * flow it returns. A loading indicator is shown when the flow starts and hidden when it completes.
 * On success it shows a toast, posts true on the "refreshDoctorIntroduction" bus key and closes
 * the page. On failure it shows the error message.
 */
package com.dy120.module.work.vm

import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.work.repository.WorkRepository
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class EditIntroductionSkilledVm(private val mRp: WorkRepository) : BaseViewModel() {

    fun modifyDoctorInfo(organId: String, introduction: String, profession: String) {
        launchOnIO {
            mRp.modifyDoctorInfo(organId, introduction, profession)
                    .onStart { showLoading(true) }
                    .onCompletion { showLoading(false) }
                    .collect {
                        // Results that are neither Success nor Failure are ignored, and the page
                        // stays open.
                        if (it is ApiResult.Success) {
                            showToast("修改成功，审核中...")
                            LiveEventBus.get<Boolean>("refreshDoctorIntroduction").post(true)
                            finishPage()
                        } else if (it is ApiResult.Failure) {
                            showToast(it.errorMsg)
                        }
                    }
        }
    }
}
