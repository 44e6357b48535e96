package com.dy120.module.entity.emr

/**
 * @Description: 个人信息
 */
data class PatientInfo(
        var address: String?,//地址
        var age: Int?,//年龄
        var birthTime: String?,//出生日期
        var cardNo: String?,//卡号
        var credNo: String?,//证件号
        var detailAddress: String?,
        var gender: String?,//性别
        var marriage: String?,//婚姻
        var medicalId: String?,//电子病历用户id
        var name: String?,//姓名
        var nation: String?,//民族
        var pmiNo: String?,//患者信息总览编号
        var portrait: String?,//头像
        var profession: String?,//职业
        var reviewScore: Int?,//综合评分
        var telPhone: String?,//手机
        var vipType: Int?,
        var workAddress: String?
)
