package com.dy120.module.im.vm

import com.dy120.lib.network.ApiResult
import com.dy120.module.entity.BaseResponse
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.FlowCollector

object MarkUnreadCollector : FlowCollector<ApiResult<BaseResponse<Any?>>> {
    override suspend fun emit(value: ApiResult<BaseResponse<Any?>>) {
        when(value){
            is ApiResult.Failure -> {

            }
            ApiResult.Loading -> {}
            is ApiResult.Success -> {
                // Only success tells the home message list (which reloads its unread counts on
                // "updateHomeMessage") with true; failures and loading states post nothing.
                LiveEventBus.get<Boolean>("updateHomeMessage").post(true)
            }
        }
    }
}
