/*
 * Request for an admission's recent records; type is a body property defaulting to 1, so
 * data-class equality ignores it.
 */
package com.dy120.module.entity.diagnosis

import com.dy120.module.entity.BaseRequest

data class RecentRecordsReq(
    val admissionId: String,
    val servType: Int
): BaseRequest(){
    /**
     * 就诊档案类型
     * 0病历、1体温单、2医嘱单
     */
    var type: Int = 1
}
