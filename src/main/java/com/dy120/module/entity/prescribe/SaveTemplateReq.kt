package com.dy120.module.entity.prescribe

/**
 * 保存模板请求
 */

data class SaveTemplateReq(
    val content: String,
    val type: Int,
)
