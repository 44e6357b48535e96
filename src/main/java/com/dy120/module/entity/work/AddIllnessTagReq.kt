/*
 * Only tagName counts in data-class equality; patientId, tagType and teamId are set afterward.
 */
package com.dy120.module.entity.work

import com.dy120.module.entity.BaseRequest

data class AddIllnessTagReq(
    var tagName: String?
) : BaseRequest() {
    var patientId: String? = null
    var tagType: Int? = null
    var teamId: String? = null
}
