package com.dy120.module.entity.receviceoder

/**
 *@Position：入院信息实体数据
 */
data class AdmissionInfo(
    var admissionDate: String?,
    var checkInfos: Any?,
    var dept: String?,
    var desc: String?,              // 病情描述文字，退回原因用requireDesc
    var diagnose: String?,
    var drugAdviceInfos: Any?,
    var hisAdmId: String?,
    var imgUrls: List<String>?,
    var medicalId: String?,
    var organId: String?,
    var organName: String?,
    var servType: Int,
    var endTime: Long?,
    var requireType: List<String>?, // 标签(多选)(WX_SUBMIT_PRESCRIBE-微信提交开方,MD_REQUIRE_PRESCRIBE-联系医生开方,
                                    // SP_REQUIRE_PRESCRIBE-门诊已开无需处方,SP_AFTER_CHECK-门诊复查后开方,
                                    // MD_REQUIRE_ANTIBIOTIC-普药需抗菌药需求联系)
    var presDrugs: List<String>?,   // 处方用药
    var requireDesc: String?        // 需求描述
)
