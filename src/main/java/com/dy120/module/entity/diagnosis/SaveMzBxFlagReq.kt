package com.dy120.module.entity.diagnosis

import com.dy120.module.entity.BaseRequest

/**
 * 保存标志请求
 */
data class SaveMzBxFlagReq(
    val admId: String,   // 就诊ID
    val isDocAdmDesc: String    // 标志
) : BaseRequest()
