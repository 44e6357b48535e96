/*
 * Holds nullable stamp-signing configuration for a doctor, all mutable data-class properties.
 */
package com.dy120.module.entity.work

data class CAConfigRes(
    //是否盖过章
    var alreadyStamp: Boolean?,
    //ca签章id
    var caClientId: String?,
    //ca签章环境
    var caEnv: Int?,
    //ca签章openid
    var caOpenId: String?,
    var doctorId: String?
)
