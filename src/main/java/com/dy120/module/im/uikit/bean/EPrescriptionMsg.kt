/*
 * Data class holding e-prescription message fields; only drugAdmType and presDate are mutable and
 * default to 0.
 */
package com.dy120.module.im.uikit.bean

data class EPrescriptionMsg(
    val admissionId: String?,
    val mosDrugId: String?,
    var drugAdmType : Int = 0,
    val presCodeStr : String?,
    val hisSchemeId : String?,
    val diagnostic : String?,
    val drugName : String?,
    var presDate: Long = 0,
    val title: String?
)
