/*
 * Mutable holder for an optional ActiveService or TeamRole, plus an isTeam flag that defaults to
 * false.
 */
package com.dy120.module.work.entity

import com.dy120.module.entity.work.ActiveService
import com.dy120.module.entity.work.TeamRole

class WorkServiceBean {
    var service: ActiveService? = null
    var team: TeamRole? = null
    var isTeam: Boolean = false
}
