/*
 * Wraps each scheduling API call in a Flow built by the inherited request helper, covering offline
 * and online reception status, waiting consultations, accepting and refusing a consultation,
 * refusal tags, and today's and appointment schedule lists. Each method fills a request object
 * from its arguments, calls the matching mApi endpoint, and emits that one response into the flow.
 */
package com.dy120.module.schedule.repository

import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseRepository
import com.dy120.module.entity.BaseRequest
import com.dy120.module.entity.BaseResponse
import com.dy120.module.entity.home.WaitReceiveRes
import com.dy120.module.entity.receviceoder.GetRefuseTagsReq
import com.dy120.module.entity.receviceoder.ReceiveOrderReq
import com.dy120.module.entity.receviceoder.ReceiveOrderRes
import com.dy120.module.entity.receviceoder.RefuseAdmReq
import com.dy120.module.entity.receviceoder.RefuseTagsRes
import com.dy120.module.entity.schedule.OnlineScheduleRes
import com.dy120.module.entity.schedule.QueryAppointmentScheduleReq
import com.dy120.module.entity.schedule.QueryScheduleListRes
import com.dy120.module.entity.schedule.QueryTodayScheduleReq

import kotlinx.coroutines.flow.Flow

/**
 * 排班相关Api
 */
class ScheduleRepository : BaseRepository() {

    /**
     * 查询线下接诊状态
     */
    fun getSchedule(): Flow<ApiResult<BaseResponse<OnlineScheduleRes>>> = request {
        emit(mApi.queryOfflineSchedule())
    }

    /**
     * 查询线上接诊状态
     */
    fun getScheduleOnline(): Flow<ApiResult<BaseResponse<OnlineScheduleRes>>> = request {
        emit(mApi.queryOnlineSchedule())
    }

    /**
     * 查询待接诊
     */
    fun getScheduleWaitReceive(): Flow<ApiResult<BaseResponse<WaitReceiveRes>>> = request {
        // Unlike the other queries, this sends a fresh BaseRequest with no fields set by this
        // method.
        emit(mApi.getScheduleWaitReceive(BaseRequest()))
    }

    /**
     * 接诊
     */
    fun docReceiveOrder(admId: String): Flow<ApiResult<BaseResponse<ReceiveOrderRes>>> = request {
        val request = ReceiveOrderReq()
        request.admId = admId
        emit(mApi.docReceiveOrder(request))
    }

    /**
     * 拒诊标签
     */
    fun getRefuseTags(organCode: String,doctorType: Int): Flow<ApiResult<BaseResponse<List<RefuseTagsRes>>>> = request {
        val request = GetRefuseTagsReq()
        request.organCode = organCode
        request.tagType = getTagType(doctorType)
        emit(mApi.getRefuseTags(request))
    }

    /**
     * Maps doctorType to the refusal tag type. Only 2 gives "3"; any other value, such as 1 or 0,
     * gives "1".
     */
    private fun getTagType(doctorType: Int) = if (2 == doctorType) "3" else "1"

    /**
     * 拒诊
     */
    fun refuseAdm(admId: String,doctorId: String,message: String,refuseTagId: String): Flow<ApiResult<BaseResponse<Any>>> = request {
        val request = RefuseAdmReq()
        request.admId = admId
        request.doctorId = doctorId
        request.message = message
        request.refuseTagId = refuseTagId
        // todayNoReceive is always sent as 0, because no parameter lets a caller change it.
        request.todayNoReceive = 0
        emit(mApi.refuseAdm(request))
    }

    /**
     * 查询今日排班列表
     */
    fun queryTodaySchedule(pageNum: Int): Flow<ApiResult<BaseResponse<QueryScheduleListRes>>> = request {
        // pageNum is passed through unchanged, so the caller decides which page number to start
        // from.
        val req = QueryTodayScheduleReq(pageNum)
        emit(mApi.queryTodaySchedule(req))
    }

    /**
     * 查询预约排班列表
     */
    fun queryAppointmentSchedule(pageNum: Int): Flow<ApiResult<BaseResponse<QueryScheduleListRes>>> = request {
        // Same shape as queryTodaySchedule but uses a different request type and endpoint. Both
        // return QueryScheduleListRes, so callers can share list handling.
        val req = QueryAppointmentScheduleReq(pageNum)
        emit(mApi.queryAppointmentSchedule(req))
    }
}
