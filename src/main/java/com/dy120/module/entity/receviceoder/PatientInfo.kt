/*
 * Holds one patient's personal and contact fields, every one nullable, and turns the gender text
 * into a number.
 */
package com.dy120.module.entity.receviceoder

data class PatientInfo(
    var address: String?,
    var age: Int?,
    var detailAddress: String?,
    var gender: String?, // 男/女
    var marriage: String?,
    var medicalId: String?,
    var name: String?,
    var nation: String?,
    var pmiNo: String?,
    var profession: String?,
    var telPhone: String?,
    var reviewScore: Int? = null
) {
    /**
     * 性别转 int（男=1，其他=0）
     */
    fun genderInt(): Int {
        // Only the exact text "男" gives 1; null or any other text gives 0.
        return when (gender) {
            "男" -> 1
            else -> 0
        }
    }
}
