/*
 * Data class holding one team role; every field is nullable.
 */
package com.dy120.module.entity.work

data class TeamRole (
    var portrait: String?,
    var roleId: String?,
    var roleName: String?,
    var servType: Int?,
    var status: Int?,
    var teamId: String?,
    var teamName: String?
)
