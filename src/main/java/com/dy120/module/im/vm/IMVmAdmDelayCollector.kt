/*
 * Handles the result of a delay request for one admission: on success it refreshes that
 * admission's details and shows a toast, on failure it toasts the server's error message, and it
 * ignores any other result.
 */
package com.dy120.module.im.vm

import com.dy120.lib.network.ApiResult
import com.dy120.module.entity.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

internal class IMVmAdmDelayCollector constructor(
    private val vm: IMVm,
    private val admId: String,
    private val relationType: Int
) : FlowCollector<ApiResult<BaseResponse<Any?>>> {
    override suspend fun emit(result: ApiResult<BaseResponse<Any?>>) {
        when (result) {
            is ApiResult.Success -> {
                // This refetch uses the admId and relationType given to the constructor.
                vm.findByIdDetails(admId, relationType)
                vm.showToast("延时成功")
            }
            is ApiResult.Failure -> vm.showToast(result.errorMsg)
            else -> {
            }
        }
    }
}
