/*
 * Handles each result of the consultation-record request. A failure shows its error message as a
 * toast, and loading is ignored. A success with a non-null record posts it to advisoryRecord and
 * then starts the diagnosis-list query for the same admId.
 */
package com.dy120.module.im.vm

import com.dy120.lib.network.ApiResult
import com.dy120.module.entity.BaseResponse
import com.dy120.module.entity.home.AdvisoryRecord
import kotlinx.coroutines.flow.FlowCollector

class AdvisoryRecordCollector(private val vm: IMVm, private val admId: String) : FlowCollector<ApiResult<BaseResponse<AdvisoryRecord>>> {
    override suspend fun emit(value: ApiResult<BaseResponse<AdvisoryRecord>>) {
        when (value) {
            is ApiResult.Failure -> {
                vm.showToast(value.errorMsg)
            }

            ApiResult.Loading -> {}
            is ApiResult.Success -> {
                // A null response body or null record skips both steps.
                value.data?.data?.let {
                    vm.advisoryRecord.postValue(it)
                    vm.queryDiagnoseList(admId)
                }
            }
        }
    }
}
