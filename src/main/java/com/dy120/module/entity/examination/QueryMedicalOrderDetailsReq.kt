/*
 * Request built from admId; hisAdmId and organCode are optional and start null.
 */
package com.dy120.module.entity.examination

import com.dy120.module.entity.BaseRequest

data class QueryMedicalOrderDetailsReq(val admId: String) : BaseRequest() {
    var hisAdmId: String? = null
    var organCode: String? = null
}
