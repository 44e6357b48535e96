/*
 * Feeds quick-reply text into the view model, toasting the error message on failure and ignoring
 * any other result.
 */
package com.dy120.module.im.vm

import com.dy120.lib.network.ApiResult
import com.dy120.module.entity.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取快捷回复
 */
internal class IMVmQuickReplayCollector constructor(private val vm: IMVm) : FlowCollector<ApiResult<BaseResponse<List<String>?>>> {
    override suspend fun emit(result: ApiResult<BaseResponse<List<String>?>>) {
        when (result) {
            is ApiResult.Success -> vm._quickReplay.postValue(result.data?.data)
            is ApiResult.Failure -> vm.showToast(result.errorMsg)
            else -> {
            }
        }

    }
}
