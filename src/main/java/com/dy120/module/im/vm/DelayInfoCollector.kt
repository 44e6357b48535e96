/*
 * Handles each result of the doctor-delay request. A failure shows its error message as a toast,
 * and a success with a non-null body posts it to _delayInfo.
 */
package com.dy120.module.im.vm

import com.dy120.lib.network.ApiResult
import com.dy120.module.entity.BaseResponse
import com.dy120.module.entity.im.DocDelayEntity
import kotlinx.coroutines.flow.FlowCollector

class DelayInfoCollector(private val vm: IMVm) : FlowCollector<ApiResult<BaseResponse<DocDelayEntity>>> {
    override suspend fun emit(value: ApiResult<BaseResponse<DocDelayEntity>>) {
        when (value) {
            is ApiResult.Failure -> {
                vm.showToast(value.errorMsg)
            }

            // Loading changes nothing, so any earlier delay value stays in _delayInfo.
            ApiResult.Loading -> {}
            is ApiResult.Success -> {
                // 更新医生延迟时长
                value.data?.data?.let { vm._delayInfo.postValue(it) }
            }
        }
    }
}
