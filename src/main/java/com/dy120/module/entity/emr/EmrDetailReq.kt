/*
 * Extends BaseRequest with a required admissionId and three optional identifiers.
 */
package com.dy120.module.entity.emr

import com.dy120.module.entity.BaseRequest

data class EmrDetailReq(
    var admissionId: String
) : BaseRequest() {
    /**
     * Being declared in the body, these properties are left out of the generated equals, hashCode,
     * toString and copy parameters.
     */
    var hisAdmId: String? = null
    var medicalId: String? = null
    var organCode: String? = null
}
