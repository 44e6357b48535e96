/*
 * Exposes the settings and account calls (message push settings, logout, account cancellation,
 * WeChat unbinding) as flows built with the inherited request helper. Each method emits the result
 * of one mApi call and adds nothing else to the stream.
 */
package com.dy120.module.home.repository

import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseRepository
import com.dy120.module.common.utils.EncryptUtils
import com.dy120.module.entity.BaseRequest
import com.dy120.module.entity.BaseResponse
import com.dy120.module.entity.home.DocSetUpReq
import com.dy120.module.entity.home.FetchDocSetUpReq
import com.dy120.module.entity.home.FetchDocSetUpRes
import com.dy120.module.entity.home.OffAccountReq
import com.dy120.module.entity.home.UnbindWechatRes
import com.dy120.module.entity.login.LogoutReq
import kotlinx.coroutines.flow.Flow

class SettingRepository : BaseRepository() {

    /**
     * 修改消息推送设置
     */
    fun docDNDSet(req: DocSetUpReq): Flow<ApiResult<BaseResponse<String>>> = request {
        emit(mApi.docSetUp(req))
    }

    /**
     * 查询用户消息设置
     */
    fun fetchDocSetUp(typeCode: String?): Flow<ApiResult<BaseResponse<MutableList<FetchDocSetUpRes>>>> = request {
        // typeCode may be null and is passed unchanged into the request.
        emit(mApi.fetchDocSetUp(FetchDocSetUpReq(typeCode)))
    }

    /**
     * 退出登录
     */
    fun logout(): Flow<ApiResult<BaseResponse<Any>>> = request {
        val req = LogoutReq().apply {
            // Every logout request sets deviceNumber to 1.
            deviceNumber = 1
        }
        emit(mApi.logout(req))
    }

    /**
     * 注销账号
     */
    fun offAccount(password: String): Flow<ApiResult<BaseResponse<Any>>> = request {
        // The password goes into OffAccountReq only after EncryptUtils.encrypt.
        emit(
            mApi.offAccount(
                OffAccountReq(EncryptUtils.encrypt(password))
            )
        )
    }
    /**
     * 微信解绑
     */
    fun unbindWechat(): Flow<ApiResult<BaseResponse<UnbindWechatRes>>> = request {
        // The request is a default-constructed BaseRequest with no fields set here.
        emit(mApi.unbindWechat(BaseRequest()))
    }
}
