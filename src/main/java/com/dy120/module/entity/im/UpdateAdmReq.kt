package com.dy120.module.entity.im

import com.dy120.module.entity.BaseRequest

//更新会前委托信息已读状态
data class UpdateAdmReq(val admId: String) : BaseRequest()
