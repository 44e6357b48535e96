/*
 * Antibiotic report request. censorship starts at -1 and the string fields start empty.
 */
package com.dy120.module.entity.prescribe

import com.dy120.module.entity.BaseRequest

class AntibioticReportReq : BaseRequest() {
    var admId: String? = ""
    var drugCode: String? = ""
    var censorship: Int = -1
    var purpose: String? = ""
}
