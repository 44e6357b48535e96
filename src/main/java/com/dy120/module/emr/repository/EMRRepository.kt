/*
 * Each method builds its request object, calls one mApi endpoint and emits the response inside a
 * block passed to the inherited request helper, which returns it to callers as a Flow of
 * ApiResult. No state is kept between calls.
 */
package com.dy120.module.emr.repository

import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseRepository
import com.dy120.module.entity.BaseRequest
import com.dy120.module.entity.BaseResponse
import com.dy120.module.entity.emr.EmrDetailReq
import com.dy120.module.entity.emr.EmrDetailRes
import com.dy120.module.entity.emr.EmrNumRes
import com.dy120.module.entity.emr.EmrSignReq
import com.dy120.module.entity.emr.QueryEmrListReq
import com.dy120.module.entity.emr.QueryEmrListRes
import kotlinx.coroutines.flow.Flow

class EMRRepository : BaseRepository() {
    // 查询病历列表
    fun getEmrList(status: Int?, index: Int, patientId: String?): Flow<ApiResult<BaseResponse<QueryEmrListRes>>> {
        return request({
            emit(mApi.queryEmrList(QueryEmrListReq().apply {
                pageNum = index
                // Page size is fixed at 20, so callers choose only the page through index.
                pageSize = 20
                this.status = status
                // The status is assigned even when null, but patientId is set only when non-null,
                // so otherwise the request keeps its own default.
                patientId?.let {
                    this.patientId = it
                }
            }))
        })
    }

    // 确认并签署病历
    fun confirmAndSignEmr(req: EmrSignReq): Flow<ApiResult<BaseResponse<String>>> {
        return request({
            // This and confirmEmr take the same request type but call different endpoints.
            emit(mApi.emrSign(req))
        })
    }

    // 确认病历
    fun confirmEmr(req: EmrSignReq): Flow<ApiResult<BaseResponse<String>>> {
        return request({
            emit(mApi.confirmEmr(req))
        })
    }

    // 获取病历详情
    fun getDetail(admissionId: String, organCode: String?): Flow<ApiResult<BaseResponse<EmrDetailRes>>> {
        return request({
            // The admissionId goes through the constructor, while organCode is assigned as given,
            // null included.
            emit(mApi.getEmrDetail(EmrDetailReq(admissionId).apply {
                this.organCode = organCode
            }))
        })
    }

    // 获取病历数量
    fun getEmrNum(): Flow<ApiResult<BaseResponse<EmrNumRes>>> {
        return request({
            // A BaseRequest with no fields set here is sent, since the count takes no parameters.
            emit(mApi.queryEmrNum(BaseRequest()))
        })
    }
}
