package com.dy120.module.entity.work

/**
 * 签约团队信息
 */
data class QueryActiveBusinessRes(
        //是否是加入签约组团队
        var joinTeam: Boolean?,
        //团队介绍
        var notice: String?,
        var serviceList: List<ActiveService>?,
        //医生加入的团队列表
        var teamRoleList: List<TeamRole>?,
)
