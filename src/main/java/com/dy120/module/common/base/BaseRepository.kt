package com.dy120.module.common.base

import com.dy120.lib.base.mvvm.m.BaseFrameRepository
import com.dy120.module.common.api.Api
import com.dy120.module.common.api.ApiService

/**
 * desc: BaseRepository
 */
open class BaseRepository : BaseFrameRepository() {

    /**
     * 获取ApiService对象
     */
    val mApi: ApiService = Api.instance.api
}
