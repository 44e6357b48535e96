package com.dy120.module.entity.diagnosis

/**
 * 及时保存诊断请求参数
 */
class DiagnosticReq {
    /**
     * 诊断ID
     */
    var diagnosticId: String? = null
    /**
     * 诊断内容--------   String
     */
    var diagnostic: String? = null
    /**
     * 诊断编码------------   String
     */
    var icdCode: String? = null
    /**
     * 诊断名称------------  String
     */
    var icdName: String? = null

    /**
     * 中医证型编码   --------   String
     */
    var cmCode: String? = null
    /**
     * 中医证型名称---------  String
     */
    var cmName: String? = null
    /**
     * 复诊原因--------------   String
     */
    var reVisitReason: String? = null

    /**
     * 急性指数------------    String
     */
    var acuteIndex: String? = "0"
    /**
     * 0-未指定，1-增加，2-替换
     */
    var resultType: String? = null

    /**
     * 0->西医，1->中医
     */
    var medicineType: Int = 0

    /**
     * 若“原因”选择 “其他”， 必传
     */
    var otherReason: String? = null

    /**
     * 模板id 必传
     */
    var templateId: String? = null
}
