package com.dy120.module.entity.emr

/**
 * Unlike the other entities here, all three counts are non-null and required at construction.
 */
data class EmrNumRes(
    val waitEditNum: Int,//待我签+已驳回数量
    val unSignNum: Int,//待他人签名数量
    val signNum: Int//已完成数量
)
