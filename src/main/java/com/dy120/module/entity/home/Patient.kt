/*
 * Holds one patient's record as nullable, mutable fields for the home module, plus two selection
 * flags set on the client side.
 */
package com.dy120.module.entity.home

data class Patient(var age: Int?,
                   var deptName: String?,
                   var doctorId: String?,
                   var gender: Int?,
                   var groupType: Int?,
                   var idcard: String?,
                   var organId: String?,
                   var organName: String?,
                   var packageId: String?,
                   var packageStatus: Int?,
                   var admissionId: String?,
                   var patientId: String?,
                   var patientName: String?,
                   var portrait: String?,
                   var servName: String?,
                   var servType: Int?,
                   var teamName: String?,
                   var patientAdmId: String?) {
    /**
     * This flag is declared in the body, so equals, hashCode, toString and copy ignore it, and a
     * copied Patient starts with it false.
     */
    var checked = false
    /**
     * Like checked, this starts false and is left out of data-class equality.
     */
    var unclickable = false
}
