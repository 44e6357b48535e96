/*
 * Report result holding the patient's name and gender, check description and result, a note, a
 * date, and a nullable list of ResultItem entries.
 */
package com.dy120.module.entity.patient

data class FindReportRes (
    var checkDesc: String?,
    var checkResult: String?,
    var note: String?,
    var patientGender: String?,
    var patientName: String?,
    var reportDate: String?,
    var reportName:String?,
    var resultItems: List<ResultItem>?
)
