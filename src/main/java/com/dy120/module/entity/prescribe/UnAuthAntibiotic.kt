package com.dy120.module.entity.prescribe

/**
 * Both fields are nullable, so callers must handle a missing drug code or message.
 */
data class UnAuthAntibiotic(
    var drugCode: String?,
    var msg: String?
)
