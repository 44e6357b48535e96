/*
 * Request submitting a list of diagnoses for one admission.
 */
package com.dy120.module.entity.diagnosis

import com.dy120.module.entity.BaseRequest

data class MakeDiagnoseReq(
    val admissionId: String,
    val diagnosticList: List<DiagnosticReq>
): BaseRequest() {
    /**
     * These are body properties, so data-class equals, hashCode and copy ignore them.
     */
    val operChannel: Int = 2
    val versionType: String = "ICD_AND_TCM"
}
