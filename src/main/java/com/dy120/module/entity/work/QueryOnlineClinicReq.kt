/*
 * Request with a nullable organId and serviceId, extending BaseRequest.
 */
package com.dy120.module.entity.work

import com.dy120.module.entity.BaseRequest

data class QueryOnlineClinicReq(var organId :String?, var serviceId:String?): BaseRequest()
