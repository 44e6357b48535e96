/*
 * Today's and future pending counts are never null, but the nearest expiry timestamp may be.
 */
package com.dy120.module.entity.home

data class WaitReceiveRes(
    var expiringSoonDateTime: Long?, //最近到期的时间，具体到分秒的时间戳
    var futureCount: Int,  //未来待接诊数量
    var todayCount: Int //今日待接诊数量
)
