package com.dy120.module.entity.patient

/**
 * Every field is a nullable var, so callers must handle any value being absent. Only bookTimeType
 * and yrysjId have defaults and can be left out when constructing. As a data class, toString,
 * equals and copy cover every field, including patientName and patientPhone.
 */
data class BookingDetailRes(
        // 入院省
        var admiple:String?,
        // 入院省编码
        var admipleCode:Int?,
        // 预约科室名称
        var bookDeptName:String?,
        // 预约科室编码
        var bookDeptCode:String?,
        // 预约医院名称
        var bookHos:String?,
        // 预约医院编码
        var bookHosCode:String?,
        // 创建时间
        var createTime:Long?,
        // 默认消息
        var defaultMsg:Any?,
        // 诊断说明
        var diagDesc:String?,
        // 疾病种类
        var diseaseType:String?,
        // 疾病种类编码
        var diseaseTypeCode:Int?,
        // 医生备注
        var docRemark:String?,
        // 第一就诊医院
        var firstHospital:String?,
        // 疾病名称
        var icdName:String?,
        // 疾病编码
        var icdCode:String?,
        // 住院天数
        var inDays:Int?,
        // 患者年龄
        var patientAge:Int?,
        // 患者性别
        var patientGender:Int?,
        // 患者姓名
        var patientName:String?,
        // 患者联系方式
        var patientPhone:String?,
        // 诊所名称
        var clinicName:String?,
        // 诊所编码
        var clinicCode:String?,
        // 集团名称
        var groupName:String?,
        // 集团编码
        var groupCode:String?,
        // 预约患者需预缴费用
        var prePay:Double?,
        // 订单状态
        var status:Int?,
        // 家属确认
        var escortConfirm:String?,
        // 是否可以修改
        var canUpdateBookin:Boolean?,
        // 预约时间类型
        var bookTimeType: String? = null,
        // 预约id
        var yrysjId: String? = null
)
