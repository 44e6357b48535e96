/*
 * Builds a homepage notice update request for the given organ id, adds the logged-in doctor's id
 * and the notice text, and submits it through the work repository. The returned flow is wrapped by
 * a loading indicator. On success it shows a toast, broadcasts the new notice text on the
 * "updateNotice" bus key and closes the page. On failure it shows the error message.
 */
package com.dy120.module.work.vm

import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.entity.work.ModifyHomepageNoticeReq
import com.dy120.module.work.repository.WorkRepository
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class HomeNoticeVm(private val mRp: WorkRepository) : BaseViewModel() {

    /**
     * 修改主页公告
     */
    fun modifyHomepageNotice(organId: String, notice: String) {
        launchOnIO {
            ModifyHomepageNoticeReq(organId).apply {
                doctorId = LoginHelper.getDoctorID()
                // The this qualifier is required because, inside apply, the notice parameter
                // shadows the request's own notice property.
                this.notice = notice
            }
            .run {
                mRp.modifyHomepageNotice(this)
                        .onStart { showLoading(true) }
                        .onCompletion { showLoading(false) }
                        .collect {
                            if (it is ApiResult.Success) {
                                showToast("更新公告成功")
                                LiveEventBus.get<String>("updateNotice").post(notice)
                                finishPage()
                            } else if (it is ApiResult.Failure) {
                                showToast(it.errorMsg)
                            }
                        }
            }
        }
    }
}
