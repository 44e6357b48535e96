/*
 * Turns a consultation detail response into view model state. When a success carries a record, it
 * first builds the more-menu data from the record's admAction, if there is one, and then posts the
 * record and its currentNum.
 */
package com.dy120.module.im.vm

import com.dy120.lib.network.ApiResult
import com.dy120.module.entity.BaseResponse
import com.dy120.module.entity.im.MedicalRecordRes
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取问诊详情
 */
internal class IMVmFindByIdDetailsCollector constructor(private val vm: IMVm) :
        FlowCollector<ApiResult<BaseResponse<MedicalRecordRes?>>> {
    override suspend fun emit(result: ApiResult<BaseResponse<MedicalRecordRes?>>) {
        when (result) {
            is ApiResult.Success -> result.data?.data?.let {
                val record = it
                // The menu data is built before the record is posted, and this step is skipped
                // when admAction is null.
                record.admAction?.run {
                    vm.buildMoreMenuData(this)
                }
                vm._medicalRecord.postValue(record) // 更新问诊记录
                vm._surplusCount.postValue(record.currentNum) // 更新剩余次数
            }

            is ApiResult.Failure -> {
            }
            else -> {
            }
        }
    }
}
