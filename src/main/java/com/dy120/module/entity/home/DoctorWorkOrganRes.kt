/*
 * Nullable record of one organization that a doctor or team serves.
 */
package com.dy120.module.entity.home

data class DoctorWorkOrganRes(
    var deptOrTeamName: String?,
    var doctorOrTeamId: String?,
    var doctorType: Int?,
    var organId: String?,
    var organCode: String?,
    var organName: String?,
    var serviceStatus: Int?
){
    /**
     * Declared in the class body, so equals, hashCode and copy ignore it.
     */
    var checked = false
}
