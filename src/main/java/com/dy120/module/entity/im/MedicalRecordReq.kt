package com.dy120.module.entity.im

import com.dy120.module.entity.BaseRequest

//获取病历详情
data class MedicalRecordReq(
    val admId: String,
    val relationType: Int
) : BaseRequest()
