/*
 * Handles the result of ending a consultation: it always shows a toast and then reloads the
 * record's details.
 */
package com.dy120.module.im.vm

import com.dy120.lib.network.ApiResult
import com.dy120.module.entity.BaseResponse
import com.dy120.module.entity.home.AdvisoryRecord
import kotlinx.coroutines.flow.FlowCollector

class OverAdmCollector(private val vm: IMVm, private val record: AdvisoryRecord) : FlowCollector<ApiResult<BaseResponse<Any?>>> {
    override suspend fun emit(value: ApiResult<BaseResponse<Any?>>) {
        // Any result that is not a Failure, including Loading, shows the fixed ended message.
        vm.showToast(if (value is ApiResult.Failure) value.errorMsg else "咨询已结束")
        vm.findByIdDetails(record.admId!!, record.relationType)// 结束后重新查询详情
    }
}
