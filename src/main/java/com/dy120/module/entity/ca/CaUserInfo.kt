/*
 * Certificate user info that also nests a CaData carrying several same-named fields.
 */
package com.dy120.module.entity.ca

data class CaUserInfo(
    var certUpdateTipDay: Int?,
    var data: CaData?,
    var deviceFit: Boolean?,
    var endTime: String?,
    var existsStamp: Boolean = false,
    var hasStamp: Boolean?,
    var message: String?,
    var nowTime: String?,
    var openId: String?,
    var startTime: String?,
    var status: String?,
    var userName: String?,
)
