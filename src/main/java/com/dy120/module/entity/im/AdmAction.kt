package com.dy120.module.entity.im

/**
 * Which actions the doctor may take on this consultation. Each flag is nullable, and callers
 * treat null as "not allowed". canRefundDirect is a code, not a flag: 1 or 2 allow a refund.
 */
data class AdmAction(
    var canCallDirect: Boolean?,      //立即拨打
    var canAdmDelay: Boolean?,        //延长问诊
    var canEndAdm: Boolean?,          //结束问诊
    var canRefundDirect: Int?,        //申请退款
    var canMedicalHistory: Boolean?,  //电子病历
    var canConsultAdvice: Boolean?,   //咨询小结
    var canDiagAdvice: Boolean?,      //下诊断
    var canInspection: Boolean?,      //检验检查
    var canPrescribe: Boolean?,       //开处方
    var canRecommend: Boolean?        //推荐医生
)
