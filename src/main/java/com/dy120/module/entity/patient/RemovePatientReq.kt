/*
 * A BaseRequest carrying patient, group, doctor and organ identifiers, each null until set.
 */
package com.dy120.module.entity.patient

import com.dy120.module.entity.BaseRequest

class RemovePatientReq : BaseRequest() {
    var patientId: String? = null
    var groupId: String? = null
    var groupType: Int? = null
    var doctorId: String? = null
    var organId: String? = null
}
