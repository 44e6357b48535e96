/*
 * Wraps each patient and patient-group server call in the base class's request block, which emits
 * the mApi response and is returned as a Flow of ApiResult around the server's BaseResponse. Most
 * methods first build a request object from their arguments. The patient list is limited to
 * patients past a moving seven-day cut-off computed by getPast7Time.
 */
package com.dy120.module.home.repository

import com.blankj.utilcode.util.TimeUtils
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseRepository
import com.dy120.module.entity.BaseRequest
import com.dy120.module.entity.BaseResponse
import com.dy120.module.entity.home.PatientGroupRes
import com.dy120.module.entity.home.PatientListReq
import com.dy120.module.entity.home.PatientListRes
import com.dy120.module.entity.patient.Add2GroupsReq
import com.dy120.module.entity.patient.GroupDetailReq
import com.dy120.module.entity.patient.GroupDetailRes
import com.dy120.module.entity.patient.QueryPatientBaseDataRes
import com.dy120.module.entity.patient.UpdateGroupReq
import com.dy120.module.entity.receviceoder.QueryPatInfoRes
import com.dy120.module.entity.receviceoder.QueryPatientStatisticReq
import kotlinx.coroutines.flow.Flow

class PatientRepository : BaseRepository() {
    /**
     * index and pageSize go straight into pageNum and pageSize. keyWorld may be null and is passed
     * through as patientName unchanged.
     */
    fun getPatientList(index: Int, pageSize: Int, keyWorld: String?): Flow<ApiResult<BaseResponse<PatientListRes?>?>> {
        return request {
            val req = PatientListReq()
            // The cut-off is recomputed on every call, so later pages of the same listing can use
            // a slightly later cut-off than the first page.
            req.pastTime = getPast7Time()
            req.pageNum = index
            req.pageSize = pageSize
            req.patientName = keyWorld
            emit(mApi.getPatientList(req))
        }
    }

    /**
     * The three ids are copied onto a QueryPatientStatisticReq, although the call made is
     * queryPatInfo.
     */
    fun getPatientInfo(doctorId:String, organId:String, patientId:String): Flow<ApiResult<BaseResponse<QueryPatInfoRes?>?>> {
        return request {
            val req = QueryPatientStatisticReq()
            req.doctorId = doctorId
            req.organId = organId
            req.patientId = patientId
            emit(mApi.queryPatInfo(req))
        }
    }


    // 获取患者的分组列表
    fun getPatientGroup(): Flow<ApiResult<BaseResponse<List<PatientGroupRes>>>> {
        return request {
            val req = BaseRequest()
            emit(mApi.queryPatientGroup(req))
        }
    }

    //获取指定分组的详情
    fun getGroupDetails(groupId: String): Flow<ApiResult<BaseResponse<GroupDetailRes>>> {
        return request {
            val req = GroupDetailReq(groupId = groupId)
            emit(mApi.getGroupDetails(req))
        }
    }

    //更新分组名称
    fun updateGroup(groupId: String, newName: String): Flow<ApiResult<BaseResponse<String>>> {
        return request {
            val req = UpdateGroupReq(groupId,newName)
            emit(mApi.updateGroupName(req))
        }
    }

    //删除分组
    fun deleteGroup(groupId: String): Flow<ApiResult<BaseResponse<Boolean>>> {
        return request {
            // Deleting reuses UpdateGroupReq with a null name, so groupId is the only value that
            // differs between deletes.
            val req = UpdateGroupReq(groupId, null)
            emit(mApi.deleteGroup(req))
        }
    }

    //将患者添加到分组中
    fun add2Groups(patientAdmId:String, groupIds:ArrayList<String>): Flow<ApiResult<BaseResponse<Any>>> {
        return request {
            // Add2GroupsReq takes an array, so the list is copied into one. An empty list sends an
            // empty array.
            val req = Add2GroupsReq(patientAdmId, groupIds.toTypedArray())
            emit(mApi.add2Groups(req))
        }
    }

    //查询患者的基础信息
    fun queryPatientBaseData(admId:String?,cardId : String?): Flow<ApiResult<BaseResponse<QueryPatientBaseDataRes>>> {
        return request {
            // Both ids are nullable and go to the API as they are, with no request object.
            emit(mApi.queryPatientBaseData(admId,cardId))
        }
    }

    /**
     * 获取当前时间7天前的时间
     */
    private fun getPast7Time():String{
        // 24*60*60*1000*7 = 604,800,000 ms, which is below Int's maximum of about 2.147e9, so the
        // Int product does not overflow before it is subtracted from the Long time.
        val time = System.currentTimeMillis() - 24 * 60 * 60 * 1000 * 7
        return TimeUtils.millis2String(time, "yyyy-MM-dd HH:mm:ss")
    }
}
