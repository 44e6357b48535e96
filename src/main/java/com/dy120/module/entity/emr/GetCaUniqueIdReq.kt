package com.dy120.module.entity.emr

/**
 * 获取CA唯一标识请求参数
 */
data class GetCaUniqueIdReq(
    //住院ID 必填
    var admissionId:String
)
