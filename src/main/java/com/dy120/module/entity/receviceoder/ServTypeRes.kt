package com.dy120.module.entity.receviceoder

/**
 * Both fields are nullable, so readers must handle a missing code or description.
 */
data class ServTypeRes(
        var servType: Int?,
        var servTypeDesc: String?
)
