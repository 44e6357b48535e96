/*
 * Pairs a permission group's id and name with its nullable permission list.
 */
package com.dy120.module.entity.work

data class AuthGroupVO(
    var authGroupId: String?,
    var authGroupName: String?,
    var groupPermVOList: List<GroupPermVO>?
)
