/*
 * Holds one exam record's patient, exam, image and report fields; as a data class, its equality
 * and copy cover every field.
 */
package com.dy120.module.entity.patient

/**
 * Only imageStatus and sex are non-null Ints; every other field may be null.
 */
data class QueryFoldDetailRes(
    var age: String?,
    var checkPoint: String?,
    var createDate: String?,
    var examName: String?,
    var examNo: String?,
    var hisCode: String?,
    var hisName: String?,
    var imageDate: String?,
    var imageDiagnosis: String?,
    var imageMessage: String?,
    var imageStatus: Int,
    var imageUrl: String?,
    var imgFinding: String?,
    var itemId: String?,
    var patientId: String?,
    var patientName: String?,
    var pdfReportUrl: String?,
    var sex: Int,
    var type: String?
)
