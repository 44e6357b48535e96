/*
 * Shows the loading indicator, with no message, while a diagnosis is being deleted.
 * IMVmDeleteDiagnosisCompletion hides it again.
 */
package com.dy120.module.im.vm

import com.dy120.lib.network.ApiResult
import com.dy120.module.entity.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 删除诊断
 */
internal class IMVmDeleteDiagnosisStart constructor(private val vm: IMVm) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult<BaseResponse<String?>>>) {
        vm.showLoading(true)
    }
}
