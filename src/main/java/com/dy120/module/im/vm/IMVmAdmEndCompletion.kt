/*
 * Hides the loading indicator when the end-consultation request ends. It reads neither argument,
 * so success and failure end the same way.
 */
package com.dy120.module.im.vm

import com.dy120.lib.network.ApiResult
import com.dy120.module.entity.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

internal class IMVmAdmEndCompletion constructor(private val vm: IMVm) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult<BaseResponse<Any?>>>, e: Throwable?) {
        vm.showLoading(false)
    }
}
