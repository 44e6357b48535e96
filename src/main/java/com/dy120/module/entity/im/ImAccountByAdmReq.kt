/*
 * Immutable request holding a single admissionId, non-null by declaration.
 */
package com.dy120.module.entity.im

data class ImAccountByAdmReq(
    val admissionId:String
)
