/*
 * Request for my order-taking statistics: a timeRange, plus a doctorId that defaults to null.
 */
package com.dy120.module.entity.home

import com.dy120.module.entity.BaseRequest

/**
 *@Description 我的接单统计
 */
class MyStatisticsReq(var timeRange:Int?):BaseRequest(){
    var doctorId:String?=null
}
