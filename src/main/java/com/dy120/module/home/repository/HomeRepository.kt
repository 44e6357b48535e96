/*
 * Builds each home-tab request from the caller's arguments plus the logged-in doctor's identity
 * read from LoginHelper, and sends it through one mApi call whose response is emitted into the
 * Flow that request returns. The class keeps no state of its own: the doctor id and organ code are
 * read inside each request block rather than when the method is called. Callers collect the
 * returned flows. HomeVm collects checkVersion, and InvitingPatientsVm collects getCardOrgans
 * first and then passes one of the listed organs to getCallingCard.
 */
package com.dy120.module.home.repository

import com.blankj.utilcode.util.AppUtils
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseRepository
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.entity.BaseRequest
import com.dy120.module.entity.BaseResponse
import com.dy120.module.entity.home.AppraiseAppealReq
import com.dy120.module.entity.home.AppraiseListReq
import com.dy120.module.entity.home.AppraiseListRes
import com.dy120.module.entity.home.AppraiseReason
import com.dy120.module.entity.home.AppraiseStarReq
import com.dy120.module.entity.home.AppraiseStarRes
import com.dy120.module.entity.home.CheckVersionReq
import com.dy120.module.entity.home.CheckVersionRes
import com.dy120.module.entity.home.DocAdvisoryRecordReq
import com.dy120.module.entity.home.DocAdvisoryRecordRes
import com.dy120.module.entity.home.DoctorCardRes
import com.dy120.module.entity.home.DoctorCardsReq
import com.dy120.module.entity.home.DoctorWorkOrganRes
import com.dy120.module.entity.home.GlobalSearchReq
import com.dy120.module.entity.home.GlobalSearchRes
import com.dy120.module.entity.home.HomeMenu
import com.dy120.module.entity.home.HomeMenuReq
import com.dy120.module.entity.home.HomeMenuRes
import com.dy120.module.entity.home.MyStatisticsReq
import com.dy120.module.entity.home.MyStatisticsRes
import com.dy120.module.entity.home.QueryRange
import com.dy120.module.entity.home.SilentAuthorizeReq
import com.dy120.module.entity.home.SilentAuthorizeRes
import com.dy120.module.entity.home.ToBeReceiveReq
import com.dy120.module.entity.home.WaitReceiveRes
import com.dy120.module.entity.home.WorkStatisticsRes
import com.dy120.module.entity.im.QueryDoctorInfoReq
import com.dy120.module.entity.im.QueryDoctorInfoRes
import kotlinx.coroutines.flow.Flow

/**
 * The home tabs' requests (message, work, my, ratings, search, invite card, version check): each
 * wraps one mApi call in request and emits its single result.
 */
class HomeRepository : BaseRepository() {

    /** 消息页功能菜单 */
    fun getHomeMenu(): Flow<ApiResult<BaseResponse<MutableList<HomeMenu>>>> = request {
        // The logged-in doctor's organ code scopes the menu. getWorkMenu sends the same request
        // type to a different endpoint.
        emit(mApi.getHomeMenu(HomeMenuReq(LoginHelper.getOrganCode())))
    }

    /** 工作页功能菜单 */
    fun getWorkMenu(): Flow<ApiResult<BaseResponse<HomeMenuRes>>> = request {
        // Same HomeMenuReq as getHomeMenu, but the answer is a single HomeMenuRes object rather
        // than a list of HomeMenu.
        emit(mApi.getWorkMenu(HomeMenuReq(LoginHelper.getOrganCode())))
    }

    /** 工作页统计 */
    fun getHomeStatistics(): Flow<ApiResult<BaseResponse<WorkStatisticsRes>>> = request {
        // Only a default BaseRequest is sent, so the caller passes no filter for these statistics.
        emit(mApi.getHomeStatistics(BaseRequest()))
    }

    /** 待接诊（图文/视频问诊） */
    fun getWaitReceive(): Flow<ApiResult<BaseResponse<WaitReceiveRes>>> = request {
        // Uses a ToBeReceiveReq with its defaults, while the schedule variant below sends a plain
        // BaseRequest to its own endpoint.
        emit(mApi.getWaitReceive(ToBeReceiveReq()))
    }

    /** 待接诊（排班门诊） */
    fun getScheduleWaitReceive(): Flow<ApiResult<BaseResponse<WaitReceiveRes>>> = request {
        emit(mApi.getScheduleWaitReceive(BaseRequest()))
    }

    /** 咨询记录：queryType 3 待处理，4 已结束；20 条一页 */
    fun getDocAdvisoryRecord(queryType: Int, pageNum: Int): Flow<ApiResult<BaseResponse<DocAdvisoryRecordRes>>> =
        request {
            // Named arguments keep pageNum and queryType from being swapped, since both are Ints
            // and a positional mix-up would still compile.
            emit(mApi.getDocAdvisoryRecord(DocAdvisoryRecordReq(pageNum = pageNum, queryType = queryType)))
        }

    /** sso 授权码 */
    fun getSilentAuthorize(clientId: String?, redirectURL: String?): Flow<ApiResult<BaseResponse<SilentAuthorizeRes>>> =
        request {
            // Both values may be null and are passed through unchanged, with no check here.
            emit(mApi.getSilentAuthorize(SilentAuthorizeReq(clientId, redirectURL)))
        }

    /** 我的接单统计，timeRange 为天数（7/30/90） */
    fun getDocReceiveOrderStatistics(timeRange: Int): Flow<ApiResult<BaseResponse<MyStatisticsRes>>> = request {
        // timeRange goes into the constructor (for example 30 for the last 30 days), and doctorId
        // is filled in afterwards from the current login.
        val req = MyStatisticsReq(timeRange).apply { doctorId = LoginHelper.getDoctorID() }
        emit(mApi.getDocReceiveOrderStatistics(req))
    }

    /** 评价星级统计 */
    fun getAppraiseStar(organId: String): Flow<ApiResult<BaseResponse<AppraiseStarRes>>> = request {
        emit(mApi.getAppraiseStar(AppraiseStarReq(organId)))
    }

    /**
     * 评价列表. reviewRating is the tab key: "top" asks for scores 4-5, "middle" for 3, "bad" for
     * 1-2, and "all" (or anything else) for every score. The request has no organ field: the list
     * is narrowed to this doctor as the one rated.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getAppraiseList(pageNum: Int, organId: String, reviewRating: String): Flow<ApiResult<BaseResponse<AppraiseListRes>>> =
        request {
            val req = AppraiseListReq(pageNum).apply {
                query = QueryRange().apply {
                    // Matching is exact and case-sensitive. For example, "middle" gives [3], but
                    // "Top" or "all" falls to null, so no score list is set on the query.
                    score = when (reviewRating) {
                        "top" -> listOf(4, 5)
                        "middle" -> listOf(3)
                        "bad" -> listOf(1, 2)
                        else -> null
                    }
                    toAppraiserId = LoginHelper.getDoctorID()
                }
            }
            emit(mApi.getAppraiseList(req))
        }

    /** 评价申诉 */
    fun appraiseReport(reasonDetail: String, reviewId: String, reasonId: String, images: List<String>?): Flow<ApiResult<BaseResponse<String>>> =
        request {
            // The three Strings are positional (detail, review id, reason id), so swapping two at
            // a call site compiles silently. A null images list is stored as is.
            val req = AppraiseAppealReq(reasonDetail, reviewId, reasonId).apply { evidenceImgs = images }
            emit(mApi.appraiseReport(req))
        }

    /** 申诉理由 */
    fun getReasonList(): Flow<ApiResult<BaseResponse<List<AppraiseReason>>>> = request {
        emit(mApi.getAppraiseAppealReason(BaseRequest()))
    }

    /** 医生基础信息 */
    fun queryDoctorInfo(doctorId: String): Flow<ApiResult<BaseResponse<QueryDoctorInfoRes>>> = request {
        emit(mApi.queryDoctorBaseInfo(QueryDoctorInfoReq(doctorId)))
    }

    /** 全局搜索 */
    fun globalSearch(keyWord: String, pageNum: Int): Flow<ApiResult<BaseResponse<GlobalSearchRes>>> = request {
        // this.pageNum is needed: inside apply, a bare pageNum resolves to the function parameter,
        // which cannot be assigned, rather than to the request's field.
        emit(mApi.globalSearch(GlobalSearchReq(keyWord).apply { this.pageNum = pageNum }))
    }

    /** 名片可选的执业机构 */
    fun getCardOrgans(): Flow<ApiResult<BaseResponse<MutableList<DoctorWorkOrganRes>>>> = request {
        emit(mApi.getCallingCardsSelects(BaseRequest()))
    }

    /** 医生在某机构的名片 */
    fun getCallingCard(organ: DoctorWorkOrganRes): Flow<ApiResult<BaseResponse<DoctorCardRes>>> = request {
        // The doctor id comes from the login, while doctorOrTeamId and organId come from the
        // chosen organ, in that positional order.
        val req = DoctorCardsReq(LoginHelper.getDoctorID(), organ.doctorOrTeamId, organ.organId).apply {
            // doctorType is only overwritten when the organ carries one, so a null leaves the
            // value DoctorCardsReq starts with.
            organ.doctorType?.let { doctorType = it }
        }
        emit(mApi.getCallingCards(req))
    }

    /** 版本检查，带上本机的版本号 */
    fun checkVersion(): Flow<ApiResult<BaseResponse<CheckVersionRes>>> = request {
        // The installed version code is sent as text, for example 42 becomes "42". HomeVm posts
        // the answer only when needUpdate or mustUpdate is set.
        emit(mApi.checkVersion(CheckVersionReq(AppUtils.getAppVersionCode().toString())))
    }
}
