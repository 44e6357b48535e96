/*
 * Mutable holder of a recommended doctor's hospital and department details; every field starts
 * null except gender.
 */
package com.dy120.module.im.uikit.bean

class RecommendMdtOfflineMsg {
    var deptCode: String? = null//科室code
    /**
     * Non-null and defaults to "1", which the inline note marks as male.
     */
    var gender: String = "1"//男
    var docName: String? = null
    var docCode: String? = null
    var doctorId: String? = null
    var hospitalAreaCode: String? = null

    var hospitalName: String? = null//医院名称
    var deptName: String? = null //科室名称
    var deptCategoryCode: String? = null
    var hospitalCode: String? = null //医院id
    var docHeadImage: String? = null //医生头像
    var introduction: String? = null //擅长
}
