/*
 * Handles the result of a diagnosis deletion: on success it shows a toast and reloads the
 * diagnosis list for the admission, on failure it toasts the error, and it ignores any other
 * result.
 */
package com.dy120.module.im.vm

import com.dy120.lib.network.ApiResult
import com.dy120.module.entity.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

internal class IMVmDeleteDiagnosisCollector constructor(
    private val vm: IMVm,
    private val admId: String
) : FlowCollector<ApiResult<BaseResponse<String?>>> {
    override suspend fun emit(result: ApiResult<BaseResponse<String?>>) {
        when (result) {
            is ApiResult.Success -> {
                vm.showToast("删除诊断成功")
                // Reloads by admId only; no local list entry is removed here.
                vm.queryDiagnoseList(admId)
            }
            is ApiResult.Failure -> vm.showToast(result.errorMsg)
            else -> {
            }
        }
    }
}
