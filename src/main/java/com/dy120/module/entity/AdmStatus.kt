/*
 * Consultation statuses that pair a display label with a numeric code; getDesc turns a code into
 * its label.
 */
package com.dy120.module.entity

//问诊状态
//1：待接待，2：问诊中，4：已退款(拒绝)，5：已退款(未接待超时)，6：已退款(申请),7：已完成(申请结束)，8：已完成(就诊超时)，9：已完成(患者申请结束)，13 医生未进行身份认证
enum class AdmStatus(val desc: String, val status: Int) {
    TO_BE_RECEIVED("待接待", 1),
    IN_CONSULTATION("问诊中", 2),
    REFUNDED_REFUSE("已退款", 4),
    NOT_RECEIVED_TIME_OUT("已退款", 5),
    REFUNDED_APPLY("已退款", 6),
    FINISH_APPLY("已完成", 7),
    FINISH_TIME_OUT("已完成", 8),
    PATIENT_FINISH_APPLY("已完成", 9),
    CUSTOMER_REFUND("退款中", 10),
    REFUNDING_ADMISION("问诊中", 12),
    REFUNDING_AUTH_FAIL("问诊中", 13),
    ;

    companion object {
        @JvmStatic
        fun getDesc(status: Int): String? {
            // Linear search over values(): an unknown code such as 3 gives null, and codes 4, 5
            // and 6 all give the same label.
            return values().find { it.status == status }?.desc
        }
    }

}
