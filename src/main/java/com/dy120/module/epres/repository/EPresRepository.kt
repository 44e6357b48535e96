/*
 * Builds request objects for electronic-prescription calls and sends each one through the
 * inherited mApi inside BaseRepository's request block, which returns a Flow of ApiResult. Every
 * method emits exactly one API response. The doctor ID and organ code are read from LoginHelper
 * inside each block, not passed in by callers.
 */
package com.dy120.module.epres.repository

import com.dy120.lib.network.ApiResult
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.entity.BaseResponse
import com.dy120.module.entity.emr.PresDetailsRes
import com.dy120.module.entity.emr.PresNumBean
import com.dy120.module.entity.emr.QueryPresDetailsReq
import com.dy120.module.entity.emr.QueryPresListReq
import com.dy120.module.entity.emr.QueryPresListRes
import com.dy120.module.entity.emr.QueryPresNumReq
import com.dy120.module.entity.emr.UpdatePresReq
import com.dy120.module.entity.emr.UpdatePresRes
import com.dy120.module.entity.epres.StopPartPresReq
import com.dy120.module.entity.epres.StopPartPresRes
import com.dy120.module.entity.epres.StopPresReasonRes
import com.dy120.module.entity.epres.StopPresReq
import com.dy120.module.entity.prescribe.VerifyCAReq
import com.dy120.module.entity.prescribe.VerifyCARes
import com.dy120.module.common.base.BaseRepository
import kotlinx.coroutines.flow.Flow

/**
 * 电子处方请求
 */
class EPresRepository: BaseRepository() {

    /**
     * 查询处方列表
     */
    fun queryPreList(index: Int, statusList: List<Int>?, patientName: String? = null): Flow<ApiResult<BaseResponse<QueryPresListRes>>> = request {
        val req = QueryPresListReq(statusList, index)
        // docId is set after construction, so the list query is always tied to the logged-in
        // doctor rather than a caller-chosen one.
        req.docId = LoginHelper.getDoctorID()
        // patientName defaults to null, so a caller that omits it sends a null name field.
        req.patientName = patientName
        emit(mApi.queryPresList(req))
    }

    /**
     * 获得处方详情
     */
    fun queryPresDetails(mainId:String): Flow<ApiResult<BaseResponse<PresDetailsRes>>> = request {
        val req = QueryPresDetailsReq(mainId)
        emit(mApi.queryPresDetails(req))
    }

    /**
     * 获得各状态的处方数量
     */
    fun queryPresNum(): Flow<ApiResult<BaseResponse<List<PresNumBean>>>> = request {
        // The status codes are fixed here as four values in this order, so callers cannot choose
        // which statuses are counted.
        val req = QueryPresNumReq(listOf(2,0,8,10),LoginHelper.getDoctorID())
        emit(mApi.queryPresNum(req))
    }

    /**
     * 获取停止处方原因列表
     */
    fun queryStopReason(): Flow<ApiResult<BaseResponse<List<StopPresReasonRes>>>> = request {
        // This call takes the organ code directly and builds no request object.
        emit(mApi.stopPresReason(LoginHelper.getOrganCode()))
    }

    /**
     * 部分停止处方
     */
    fun stopPartPres(mainId: String,reasonId:String, drugDetailIds: List<String>): Flow<ApiResult<BaseResponse<StopPartPresRes>>> = request {
        // The single reasonId is wrapped in a one-element list because the request holds a list of
        // reasons. drugDetailIds is passed as given, even if it is empty.
        val req = StopPartPresReq(mainId,listOf(reasonId),drugDetailIds)
        emit(mApi.stopPartPres(req))
    }

    /**
     * 停止处方
     */
    fun stopPres(mainId: String,reasonId: String): Flow<ApiResult<BaseResponse<Any>>> = request {
        // The reason is wrapped in a list as in stopPartPres, but no drug IDs are sent.
        val req = StopPresReq(mainId,listOf(reasonId))
        emit(mApi.stopPres(req))
    }

    /**
     * 修改处方
     */
    fun updatePres(admissionId: String,mosDrugId: String): Flow<ApiResult<BaseResponse<UpdatePresRes>>> = request {
        val req = UpdatePresReq(admissionId,mosDrugId)
        emit(mApi.updatePres(req))
    }

    /**
     * CA 校验
     */
    fun verify(id: String): Flow<ApiResult<BaseResponse<VerifyCARes>>> = request {
        val req = VerifyCAReq(id)
        emit(mApi.verifyCA(req))
    }

}
