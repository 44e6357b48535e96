/*
 * Shows the loading indicator with a fixed message as the end-consultation request starts.
 * IMVmAdmEndCompletion hides it again.
 */
package com.dy120.module.im.vm

import com.dy120.lib.network.ApiResult
import com.dy120.module.entity.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

internal class IMVmAdmEndStart constructor(private val vm: IMVm) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult<BaseResponse<Any?>>>) {
        vm.showLoading(true, "正在结束问诊...")
    }
}
