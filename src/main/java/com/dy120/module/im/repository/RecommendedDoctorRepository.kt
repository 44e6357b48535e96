/*
 * Builds the instant-messaging doctor-recommendation calls: each public method wraps one mApi
 * endpoint in the inherited request builder, creates its request object inside the block and emits
 * that endpoint's single response, so callers get a Flow of ApiResult around a BaseResponse. The
 * methods keep no state of their own.
 */
package com.dy120.module.im.repository

import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseRepository
import com.dy120.module.entity.BaseResponse
import com.dy120.module.entity.im.DepartmentBean
import com.dy120.module.entity.im.DepartmentReq
import com.dy120.module.entity.im.DoctorBean
import com.dy120.module.entity.im.FilterDoctorReq
import com.dy120.module.entity.im.FilterDoctorRes
import com.dy120.module.entity.im.JobTitleReq
import com.dy120.module.entity.im.JobTitleRes
import com.dy120.module.entity.im.QueryDoctorInfoReq
import com.dy120.module.entity.im.QueryDoctorInfoRes
import com.dy120.module.entity.im.RecommendDoctorReq
import kotlinx.coroutines.flow.Flow

/**
 * IM医生推荐
 */
class RecommendedDoctorRepository : BaseRepository() {

    /**
     * 筛选医生列表
     */
    fun filterDoctor(
        pageNum: Int,
        req: FilterDoctorReq
    ): Flow<ApiResult<BaseResponse<FilterDoctorRes>>> {
        return request {
            // The caller's FilterDoctorReq is changed in place, so one req reused across pages
            // holds whichever page number was set last.
            req.pageNum = pageNum
            emit(mApi.filterDoctor(req))
        }
    }

    /**
     * 获取科室列表
     */
    fun getDepartment(organCode: String)
            : Flow<ApiResult<BaseResponse<List<DepartmentBean>>>> {
        return request {
            // Departments and job titles are both looked up by the same organCode.
            val req = DepartmentReq(organCode)
            emit(mApi.getDepartment(req))
        }
    }

    /**
     * 获取职称
     */
    fun getJobTitle(organCode: String): Flow<ApiResult<BaseResponse<List<JobTitleRes>>>> {
        return request {
            val req = JobTitleReq(organCode)
            emit(mApi.getJobTitle(req))
        }
    }

    /**
     * 医生基础信息查询
     */
    fun queryDoctorInfo(doctorId: String): Flow<ApiResult<BaseResponse<QueryDoctorInfoRes>>> {
        return request {
            val req = QueryDoctorInfoReq(doctorId)
            emit(mApi.queryDoctorBaseInfo(req))
        }
    }

    /**
     * 推荐医生
     */
    fun recommendDoctor(admissionId: String, content: DoctorBean)
            : Flow<ApiResult<BaseResponse<String>>> {
        return request {
            // The selected doctor's whole DoctorBean is sent as content, paired with the admission
            // id.
            val req = RecommendDoctorReq(admissionId, content)
            emit(mApi.recommendDoctor(req))
        }
    }

}
