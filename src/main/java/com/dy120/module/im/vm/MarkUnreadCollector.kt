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
                // Only success notifies "unreadTotalChange" listeners with true; failures and
                // loading states post nothing.
                LiveEventBus.get<Boolean>("unreadTotalChange").post(true)
            }
        }
    }
}
