package com.dy120.module.entity.schedule

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 排班类
 */
@Parcelize
data class ScheduleDetailBean(
    var address: String?,       //地址
    var deptName: String?,      //科室名称
    var hospitalArea: String?,  //院区
    var hospitalName: String?,  //医院名称
    var regAvailable: Int?,     //可用号源
    var regCount: Int? = 0,     //总号源
    var scheduleServiceType: Int?,  //排班服务类型
    var scheduleType: String?,   //排班类型
    var servType: Int?,          //排班服务类型
    var serviceDate: String?,    //服务日期
    var state: String?,          //挂号状态
    var scheduleName: String?,   //名称
    var scheduleTypeName: String?   //排班类别
): Parcelable
