/*
 * Request holding three nullable ids and a doctorType, all mutable.
 */
package com.dy120.module.entity.home

import com.dy120.module.entity.BaseRequest

data class DoctorCardsReq(
    var currentDoctorId: String?,
    var doctorOrTeamId: String?,
    var organId: String?
) : BaseRequest(){
    /**
     * This sits outside the constructor, so equals, hashCode, toString and copy ignore it, and
     * copy resets it to 1.
     */
    var doctorType: Int = 1
}
