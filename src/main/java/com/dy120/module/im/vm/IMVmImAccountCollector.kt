/*
 * Posts the admission's IM account from a successful response to the view model, and ignores
 * failures and any other result.
 */
package com.dy120.module.im.vm

import com.dy120.lib.network.ApiResult
import com.dy120.module.entity.BaseResponse
import com.dy120.module.entity.im.ImAccountByAdmRes
import kotlinx.coroutines.flow.FlowCollector

internal class IMVmImAccountCollector constructor(private val vm: IMVm) :
        FlowCollector<ApiResult<BaseResponse<ImAccountByAdmRes?>>> {
    override suspend fun emit(result: ApiResult<BaseResponse<ImAccountByAdmRes?>>) {
        when (result) {
            is ApiResult.Success -> {
                // Only non-null data is posted, so a success with a null body or null data leaves
                // _imAccount unchanged.
                result.data?.data?.let {
                    vm._imAccount.postValue(it)
                }
            }

            is ApiResult.Failure -> {
            }
            else -> {
            }
        }
    }
}
