package com.dy120.module.entity.im

//团队转诊
data class TeamAdmProces(
        var actionType:Int?,//0 转诊  1 同意  2 不同意  3 申请  4 申请接收  5完成 6 拒绝（完成）
        var admId:String?, //转科id
        var createTime:String?,
        var operateDoctorId:String?,
        var operateDoctorName:String?,//操作人姓名
        var operateMsg:String?,//操作信息
        var patientName:String?,//患者姓名
        var teamId:String?,//团队ID
        var toDoctorId:String?,//转诊给医生id
        var toDoctorName:String? //目标医生姓名

)
