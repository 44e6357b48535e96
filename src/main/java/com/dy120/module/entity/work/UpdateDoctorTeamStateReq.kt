/*
 * BaseRequest subclass carrying a doctor's team service and notification status; all fields
 * default to null.
 */
package com.dy120.module.entity.work

import com.dy120.module.entity.BaseRequest

class UpdateDoctorTeamStateReq:BaseRequest() {
    var doctorId: String? = null
    var doctorType: Int? = null
    var notifyStatus: Int? = null
    var organId: String? = null
    var servStatus: Int? = null
    var servType: Int? = null
    var teamId: String? = null
}
