package com.dy120.module.entity.im

import com.dy120.module.entity.BaseRequest

//查询咨询记录
data class QueryAdvisoryReq(val admId: String) : BaseRequest()
