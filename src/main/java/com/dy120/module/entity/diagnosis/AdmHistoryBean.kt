package com.dy120.module.entity.diagnosis

/**
 * 获取指定患者的历史就诊的数据。
 */
data class AdmHistoryBean(

    /**
     * 就诊ID
     */
    var admissionId: String?,
    /**
     *  医疗建议
     */
    var advisoryOpinion:Any?,
    /**
     * 创建时间
     */
    var createTime: Long?,
    /**
     *  描述/摘要
     */
    var description: String?,

    /**
     * 诊断详情
     */
    var diagnostic: Any?,
    /**
     * 处方类型
     */
    var drugAdmType: Int?,

    var hasDiagnose: Int?,
    /**
     * ICD编码。
     */
    var icdCode:Any?,
    /**
     * ICD名称。
     */
    var icdName:Any?,
    /**
     * 诊断信息
     */
    var patientDiagnosticVOS: List<PatientDiagnostic>?,

    var question: String?,

    /**
     * 摘要
     */
    var recordName: String?,


    /**
     * 就诊状态
     */
    var status: Int?,
    var statusDesc: String?,
    /**
     * 关键字。
     */
    var tags: String?
)
