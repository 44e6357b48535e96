/*
 * Builds request objects for the doctor work screens and sends each to mApi inside the base
 * class's request block, emitting the single response that call returns. Who the call is for comes
 * from LoginHelper: the work manager query uses the doctor ID, while the illness-tag calls use the
 * doctor user ID. The other calls take the organ ID from the caller. No state is kept between
 * calls, so the methods may be called in any order.
 */
package com.dy120.module.work.repository

import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseRepository
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.entity.BaseResponse
import com.dy120.module.entity.work.AddIllnessTagReq
import com.dy120.module.entity.work.DeleteIllnessTagReq
import com.dy120.module.entity.work.ModifyDoctorInfoReq
import com.dy120.module.entity.work.ModifyHomepageNoticeReq
import com.dy120.module.entity.work.QueryActiveBusinessReq
import com.dy120.module.entity.work.QueryActiveBusinessRes
import com.dy120.module.entity.work.QueryDocPracticeInfoReq
import com.dy120.module.entity.work.QueryDocPracticeInfoRes
import com.dy120.module.entity.work.QueryIllnessTagReq
import com.dy120.module.entity.work.QueryOnlineClinicReq
import com.dy120.module.entity.work.QueryOnlineClinicRes
import com.dy120.module.entity.work.UpdateDoctorServiceStateReq
import com.dy120.module.entity.work.WorkManagerReq
import com.dy120.module.entity.work.WorkManagerRes

class WorkRepository : BaseRepository() {
//   获取工作管理
  fun getWorkManager()=request {
      val req=WorkManagerReq(LoginHelper.getDoctorID())
      emit(mApi.queryWorkManager(req))
  }
//      疾病标签
  fun getIllnessTag() = request {
    //获取医生疾病标签
    emit(mApi.queryIllnessTag(QueryIllnessTagReq(LoginHelper.getDoctorUserID())))
  }

  /**
   * 　疾病标签，增加标签
   */
  fun addIllnessTag(tagName: String) = request {
    //添加疾病标签
    emit(mApi.addIllnessTag(AddIllnessTagReq(tagName).apply { teamId = LoginHelper.getDoctorUserID() }))
  }

  /**
   * 　疾病标签，删除标签
   */
  fun delIllnessTag(tagName: String) = request {
    //删除疾病标签
    emit(mApi.delIllnessTag(DeleteIllnessTagReq(tagName, LoginHelper.getDoctorUserID())))
  }

  /**
   * Only organId goes through the constructor; introduction and profession are set afterwards on
   * the built object, so both are sent exactly as given.
   */
  fun modifyDoctorInfo(
    organId: String,
    introduction: String,
    profession: String
  ) = request {
    //修改医生介绍字段
    emit(mApi.modifyDoctorInfo(ModifyDoctorInfoReq(organId).apply {
      this.introduction = introduction
      this.profession = profession
    }))
  }

  fun modifyHomepageNotice(req: ModifyHomepageNoticeReq) = request {
    //修改通知
    emit(mApi.modifyHomepageNotice(req))
  }

  /**
   * 更新医生服务状态，每日限额和数量限额仅在不为空时设置
   */
  fun updateDoctorServiceState(
    organId: String,
    serviceId: String,
    status: Int,
    dailyLimit:Int?,
    numLimit: Int?
  ) = request {
    val req = UpdateDoctorServiceStateReq()
    req.organId = organId
    req.serviceId = serviceId
    req.serviceStatus = status
    // A null limit is skipped and keeps the value UpdateDoctorServiceStateReq() gave it. For
    // example, dailyLimit = null and numLimit = 5 sets only numLimit.
    dailyLimit?.let { req.dailyLimit = it }
    numLimit?.let { req.numLimit = it }
    val x = mApi.updateDoctorServiceState(req)
    emit(x)
  }
  /**
   * organId may be null and is passed to QueryActiveBusinessReq unchanged.
   */
  fun getData(organId: String? ) = request {
    val req = QueryActiveBusinessReq(organId)
    var data=mApi.queryActiveBusiness(req)
    emit(data)
  }

  fun queryDocPracticeInfo( organId:String ) = request {
    val req = QueryDocPracticeInfoReq(organId)
    emit(mApi.queryDocPracticeInfo(req))
  }


  //获取在线门诊信息
  fun getOnlineClinicInfo(organId: String, serveId: String) = request {
    // organId and serveId go to QueryOnlineClinicReq in that order.
    emit(mApi.getOnlineClinicInfo(QueryOnlineClinicReq(organId, serveId)))
  }

}
