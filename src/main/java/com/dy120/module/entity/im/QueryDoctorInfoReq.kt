package com.dy120.module.entity.im

import com.dy120.module.entity.BaseRequest

//医生基础信息查询
data class QueryDoctorInfoReq(val doctorId: String) : BaseRequest()
