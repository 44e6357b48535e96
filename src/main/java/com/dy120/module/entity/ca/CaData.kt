/*
 * Nullable certificate and stamp fields; any field left unset stays null rather than defaulting.
 */
package com.dy120.module.entity.ca

data class CaData(
    var certUpdateTipDay: Int?,
    var deviceFit: Boolean?,
    var enableUpdateCert: Boolean?,
    var endTime: String?,
    var existsStamp: Boolean?,
    var nowTime: String?,
    var openId: String?,
    var startTime: String?,
    var userName: String?
)
