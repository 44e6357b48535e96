/*
 * Mutable doctor filter request extending BaseRequest, where unset criteria stay null.
 */
package com.dy120.module.entity.im

import com.dy120.module.entity.BaseRequest

class FilterDoctorReq:BaseRequest(){
    var deptCode:String? = null
    var deptCodes:List<String>? = null
    var organCode:String? = null
    var organCodes:List<String>? = null
    var queryType:Int? = null
    var hisSchemeId:String? = null
    var pageNum:Int? = null
    /**
     * Non-null, and defaults to 20 results per page.
     */
    var pageSize:Int = 20
    var titleIds:List<String>? = null
    /**
     * Nullable yet preset, so a caller must set it to null explicitly to leave it out.
     */
    var servCode:String? = "zxmz"
    var servCodes:List<String>? = null
    var sortBy:Int? = null
    var doctorIdSet:List<String>? = null
    var param:String? = null
}
