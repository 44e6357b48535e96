/*
 * Shows the loading indicator with a fixed message as the delay request starts.
 * IMVmAdmDelayCompletion hides it again.
 */
package com.dy120.module.im.vm

import com.dy120.lib.network.ApiResult
import com.dy120.module.entity.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

internal class IMVmAdmDelayStart constructor(private val vm: IMVm) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult<BaseResponse<Any?>>>) {
        vm.showLoading(true, "正在提交...")
    }
}
