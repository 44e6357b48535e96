/*
 * Statistics response: ReceiveCount lists by service type and by type and date, plus a total.
 */
package com.dy120.module.entity.home

class MyStatisticsRes(
    var inquiryDocServTypeAndDateStatisticVo: List<ReceiveCount>?,
    var inquiryDocServTypeStatisticVo: List<ReceiveCount>?,
    var servTotal: Int?
)
