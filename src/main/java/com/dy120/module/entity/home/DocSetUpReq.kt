/*
 * Request with a fixed type code; status, id and time range are set afterwards.
 */
package com.dy120.module.entity.home

import com.dy120.module.entity.BaseRequest

class DocSetUpReq(val typeCode: String?):BaseRequest() {
    var recStatus:String? = null
    var dataId:String? = null
    var endTime:String? = null
    var startTime:String? = null
}
