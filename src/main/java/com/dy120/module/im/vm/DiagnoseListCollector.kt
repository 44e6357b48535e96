/*
 * Handles the diagnosis-list result and posts the list to _diagnosisRecord. When the current
 * consultation record has status 2, each item is first marked as deletable. A failure shows its
 * error message as a toast.
 */
package com.dy120.module.im.vm

import com.dy120.lib.network.ApiResult
import com.dy120.module.entity.BaseResponse
import com.dy120.module.entity.diagnosis.DiagnoseBean
import kotlinx.coroutines.flow.FlowCollector

class DiagnoseListCollector(private val vm: IMVm) : FlowCollector<ApiResult<BaseResponse<List<DiagnoseBean>>>> {
    override suspend fun emit(result: ApiResult<BaseResponse<List<DiagnoseBean>>>) {
        when (result) {
            is ApiResult.Failure -> {
                vm.showToast(result.errorMsg)
            }

            is ApiResult.Success -> {
                result.data?.data?.let {list ->
                    // 咨询状态为2时，诊断记录允许删除
                    vm.advisoryRecord.value?.let { record ->
                        if (record.status != null && 2 == record.status) {
                            for (i in list!!.indices) {
                                list!![i].isDeleteAllowed = (true)
                            }
                        }
                    }
                    // The list is posted whether or not items were marked, and an empty list is
                    // posted too.
                    vm._diagnosisRecord.postValue(list)
                }
            }
            ApiResult.Loading -> {}
        }
    }
}
