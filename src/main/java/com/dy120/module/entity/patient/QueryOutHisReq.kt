/*
 * Request that adds hisAdmId and organCode to BaseRequest; both start null.
 */
package com.dy120.module.entity.patient

import com.dy120.module.entity.BaseRequest

class QueryOutHisReq:BaseRequest() {
    var hisAdmId: String? = null
    var organCode: String? = null
}
