/*
 * Builds a CA refresh request from the logged-in organ code and doctor ID, then emits the single
 * API response through the base repository's request flow.
 */
package com.dy120.module.work.repository

import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseRepository
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.entity.BaseResponse
import com.dy120.module.entity.ca.CaReq
import com.dy120.module.entity.work.RefreshCaRes

import kotlinx.coroutines.flow.Flow

class CARepository : BaseRepository() {
  fun refreshCa(): Flow<ApiResult<BaseResponse<RefreshCaRes>>> = request {
    val req = CaReq(LoginHelper.getOrganCode())
    // doctorId is set after construction because CaReq takes only the organ code.
    req.doctorId = LoginHelper.getDoctorID()
    emit(mApi.refreshCa(req))
  }
}
