/*
 * Lists each custom card message kind with the exact string kept in type. The strings differ from
 * the constant names and mix letter cases, so any matching against them must use the exact text.
 */
package com.dy120.module.im.uikit.bean

/**
 * 自定义消息
 */
enum class CardMsgType(val type: String) {
    ORDER("order"), // 开单信息卡片
    MAKE_DIAGNOSIS("doctor_diagnosis"), // 制定诊断卡片
    /**
     * The type string is "bookin", so messages must carry that exact value to match.
     */
    BOOKING("bookin"),      // 接诊通知
    TABOO("contraindications"),
    TABOO_DONE("contraindications_done"),
    HISTORY_MEDICAL_INFO("history_medical_info"),
    ARC("arc"),
    ACUTE_REFUND("acute_patient_refund"),
    CONSULT_SUMMARY("consulting_summary"),
    SUC_MEDICAL("suc_medical"),     // 用户中药处方结算后
    WEST_PRES("doctor_obtain_drug"), //西药处方
    RECOMMEND("recommend"),
    /**
     * MDT_RECOMMEND and MDT_RECOMMEND_OFFLINE keep capitalised strings, unlike most entries, which
     * use lowercase snake case.
     */
    MDT_RECOMMEND("MDT_Recommend"),
    MDT_RECOMMEND_OFFLINE("MDT_Recommend_Offline"),
    END_ADMISSION("end_admission"),
    END_SOON("adm_expiring_soon"),  // 住院即将到期
    DOCTOR_REGIST("doctor_regist_referral"), // 预约挂号
    VERIFY_FAIL("drug_verify_fail"), // 西药处方医院方审核不通过
    VIDEO_APPOINT("mdt_appointment"), // MDT预约
    MDT_CONCLUSION("mdt_conclusion"), // MDT会诊意见
    NOURISHMENT("nourishment_order"), // 营养订单卡片
    HEALTH_INFO("completed_health_info"), // 完善健康档案
    REPORT("adm_report"), // 检查报告
    SOUND_RECORD("sound_record"), // 电子开单 声音开单
    /**
     * "recommendPackage" is the only camel-case string in the list.
     */
    PKG_PUSH("recommendPackage"),   //套系推荐
    MEDIC_METHOD("obtain_special_drug"), // 特殊处方
    MEDIC_FAIL("special_drug_match_fail"), // 特殊处方不匹配
    FZYY("referral"); // 复诊预约

}
