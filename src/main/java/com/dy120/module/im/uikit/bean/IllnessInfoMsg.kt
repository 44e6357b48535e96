package com.dy120.module.im.uikit.bean

//病情信息卡片
data class IllnessInfoMsg(
    val name: String?,
    var description: String?,
    val question: String?,
    val admissionId: String?,
    val requireDesc: String?,
    val requireType:String?,
    val createTime : Long,
    val servWay: Int ?,
    val appointTime: String?
)
