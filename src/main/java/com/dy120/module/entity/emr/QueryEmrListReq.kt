/*
 * Holds the filters and paging for a record list query on top of BaseRequest; every field is
 * mutable and starts null.
 */
package com.dy120.module.entity.emr

import com.dy120.module.entity.BaseRequest

class QueryEmrListReq : BaseRequest() {
    var patientName: String? = null         //姓名
    var cardOrRegNum: String? = null        //卡号
    var patientId: String? = null           //patientId
    var organCode: String? = null
    /**
     * No page number or size is set unless the caller assigns one.
     */
    var pageNum: Int? = null
    var pageSize: Int? = null
    var status: Int? = null
    var startTime: String? = null
    var endTime: String? = null
}
