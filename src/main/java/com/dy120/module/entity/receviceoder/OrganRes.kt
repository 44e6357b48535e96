/*
 * Organization record in which every field may be null: ids, code, name, type, status and flags.
 */
package com.dy120.module.entity.receviceoder

data class OrganRes(
    var needCa: Int?,
    var organCode: String?,
    var organId: String?,
    var organName: String?,
    var organType: Int?,
    var platOrgan: Int?,
    var status: Int?
)
