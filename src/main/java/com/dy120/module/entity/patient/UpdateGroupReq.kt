/*
 * Request carrying a group ID and its new name. doctorId is declared in the body, so it is left
 * out of equals and copy.
 */
package com.dy120.module.entity.patient

data class UpdateGroupReq (var groupId: String?, var newName: String?) {
    var doctorId: String? = null
}
