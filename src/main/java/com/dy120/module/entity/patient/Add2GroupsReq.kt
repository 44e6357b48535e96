/*
 * Request that pairs one patient admission id with the group ids to join, so equality and hashing
 * are overridden to treat the array by content.
 */
package com.dy120.module.entity.patient

import com.dy120.module.entity.BaseRequest

data class Add2GroupsReq (
    /**
     * 关联id
     */
    val patientAdmId: String,
    /**
     * 组id
     */
    val groupIds: Array<String>

): BaseRequest() {

    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes makes any subclass instance unequal.
        if (javaClass != other?.javaClass) return false

        other as Add2GroupsReq

        if (!groupIds.contentEquals(other.groupIds)) return false
        if (patientAdmId != other.patientAdmId) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal requests always hash alike.
        return groupIds.contentHashCode() * 31 + patientAdmId.hashCode()
    }
}
