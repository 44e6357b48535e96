/*
 * Describes one patient group; every field is nullable.
 */
package com.dy120.module.entity.home

data class PatientGroupRes(
        var groupId: String?,
        var groupName: String?,
        var groupType: Int?,
        var sort: Int?,
        var total: Int?) {
    /**
     * This flag is a body property, so equality ignores it.
     */
    var checked = false
}
