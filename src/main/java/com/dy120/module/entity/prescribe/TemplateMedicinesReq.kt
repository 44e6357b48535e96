package com.dy120.module.entity.prescribe

import com.dy120.module.entity.BaseRequest

data class TemplateMedicinesReq(
    val currentPage: Int,       // 第几页
    val storeCode: String,      // 院区编码
    val type: Int               // 方剂类型：0西药中成药，1中药
) : BaseRequest(){
    /**
     * Declared in the body, so organCode and pageSize are left out of equals, hashCode, toString
     * and copy.
     */
    var organCode:String? = null    //机构编码
    var pageSize:Int = 20           //每页数量
}
