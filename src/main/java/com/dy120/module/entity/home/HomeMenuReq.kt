package com.dy120.module.entity.home

import com.dy120.module.entity.BaseRequest

/**
 * @Description: 首页功能服务列表查询实体类
 */
data class HomeMenuReq(
    var organCode: String
) : BaseRequest()
