/*
 * Mutable holder of registration details; every property starts as null and is assigned after the
 * no-argument constructor runs.
 */
package com.dy120.module.im.uikit.bean

class PiFzyyMsg {


    var admissionId: String? = null

    /**
     * 科室名
     */
    var deptName: String? = null

    /**
     * 挂号日期
     */
    var admDate: String? = null

    /**
     * 头像
     */
    var portrait: String? = null

    /**
     * 医生姓名
     */
    var doctorName: String? = null

    /**
     * 职称
     */
    var title: String? = null

    /**
     * 时段描述（上午，下午）
     */
    var timeRegionDesc: String? = null

    /**
     * 机构名称
     */
    var organName: String? = null

    /**
     * 机构id
     */
    var  organCode: String? = null

    /**
     * The only non-string property; as a nullable Int, an unset value stays null rather than zero.
     */
    var  referralType: Int? = null

    var  orderId: String? = null


}
