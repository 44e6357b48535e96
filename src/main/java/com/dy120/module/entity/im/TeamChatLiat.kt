package com.dy120.module.entity.im

//获取团队群体列表
data class TeamChatLiat(
    var doctorId: String?,
    var doctorName: String?,
    var organId: String?,
    var portrait: String?,//图片地址
    var roleCode: String?,//是否为只读医生 (r或null：非只读，w：只读，即不能参与团队)
    var sdkAccount: String?,//群组ID
    var teamId: String?,//团队ID
    var teamName: String?,//团队名称
    var telPhone: String?,//电话
    var userId: String?
)
