/*
 * Request adding a list of patient admission ids to one group; all four fields start null.
 */
package com.dy120.module.entity.patient

import com.dy120.module.entity.BaseRequest

class AddPatient2GroupReq : BaseRequest() {

    var patientAdmIds: List<String>? = null

    var groupId: String? = null

    var groupName: String? = null

    var groupType: Int? = null
}
