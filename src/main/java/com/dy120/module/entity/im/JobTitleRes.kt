package com.dy120.module.entity.im

/**
 * One hospital job title. Both fields are nullable and stay null when the JSON leaves them out.
 */
data class JobTitleRes(
    var titleId: String?,
    var titleName: String?
)
