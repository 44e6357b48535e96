/*
 * Appeal request carrying text content plus a nullable service log id and type.
 */
package com.dy120.module.entity.patient

data class AddAppealReq (
    var content: String?,
    var servLogId: String?,
    var servType: Int?,
)
