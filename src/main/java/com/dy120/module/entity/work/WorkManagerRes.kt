/*
 * Serializable data class holding organ details, certification and stamp status, and a service
 * list.
 */
package com.dy120.module.entity.work

import java.io.Serializable

/**
 * organCode and certStatus are non-nullable, so every construction must supply both.
 */
data class WorkManagerRes(
    var isCertification: Boolean?,
    var needCa: Int?,
    var organCode: String,
    var organId: String?,
    var organLogo: String?,
    var organName: String?,
    var organType: Int?,
    var platOrgan: Int?,
    var stampStatus: String?,
    var stampBase64: String?,
    var certStatus:String,

    var serviceList: List<Service>?,
    var status: Int?
):Serializable
