package com.dy120.module.entity.receviceoder

import com.dy120.module.entity.BaseRequest

/**
 * All three ids start null; callers set the ones they need before sending.
 */
class QueryPatientStatisticReq: BaseRequest() {
    var doctorId: String? = null
    var organId: String? = null
    var patientId: String? = null
}
