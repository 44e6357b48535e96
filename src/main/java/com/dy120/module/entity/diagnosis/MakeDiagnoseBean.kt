/*
 * One diagnosis entry, used in both the success and failure lists of a diagnosis submission
 * result; every field is nullable and mutable.
 */
package com.dy120.module.entity.diagnosis

data class MakeDiagnoseBean(
    var acuteIndex: String?,
    var cmCode: String?,
    var cmName: String?,
    var diagnostic: String?,
    var diagnosticId: String?,
    var icdCode: String?,
    var icdName: String?,
    var medicineType: Int?,
    var message: String?,
    var otherReason: String?,
    var reVisitReason: String?,
    var resultType: Int?,
    var templateId: String?
)
