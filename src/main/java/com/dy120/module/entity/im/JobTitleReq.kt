package com.dy120.module.entity.im

import com.dy120.module.entity.BaseRequest

/**
 * Job title lookup keyed by organCode.
 */
data class JobTitleReq(val organCode: String) : BaseRequest()
