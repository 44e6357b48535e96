/*
 * Request with a required status list and a nullable docId, built on BaseRequest.
 */
package com.dy120.module.entity.emr

import com.dy120.module.entity.BaseRequest

data class QueryPresNumReq(
        val statusList: List<Int>,
        val docId:String?
):BaseRequest()
