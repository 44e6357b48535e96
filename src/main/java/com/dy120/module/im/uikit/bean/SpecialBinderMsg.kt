package com.dy120.module.im.uikit.bean

/**
 * Every field defaults to null, so each reader must handle a missing value, presId and rp
 * included.
 */
class SpecialBinderMsg {
    //  系统日志类型 1 开立门诊处方 2 门诊处方开立后 开立住院处方 3 开立住院处方 4 住院处方开立后 开立门诊处方
    var rp: String? = null

    //  处方id，用于查详情的唯一标识
    var presId: String? = null

    //  疾病名称提示 为空的时候不显示这个区域 复诊续方无此字段
    var diseaseName: String? = null

    //  诊断提示
    var diagnostic: String? = null

    //  处方开立时间提示（xx月xx日xx:xx）
    var presTime: String? = null

    //  处方标题 （根据rp字段显示成：门诊处方 住院处方）
    var title: String? = null

    //  机构编码（depCode）:用来判断医生是不是院外医生 院外医生特殊处理
    var organCode: String? = null

    //  咨询组id，线上处方时判断
    var groupId: String? = null

    var schemeId: String? = null

    var admId: String? = null
}
