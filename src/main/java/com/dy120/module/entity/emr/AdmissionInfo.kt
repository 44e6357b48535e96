/*
 * Holds one admission record as a mutable data class that Gson fills from JSON, with lists of
 * nested check and drug-advice entries; every property is nullable, so callers must null-check
 * each one.
 */
package com.dy120.module.entity.emr

import com.google.gson.annotations.SerializedName

/**
 * The JSON key isPatAdmDesc is read into patAdmDescFlag, and the key patAdmDesc fills patAdmDesc,
 * so the two values stay separate.
 */
data class AdmissionInfo(
    var admissionDate: String?,
    var bpInfo: String?,
    var checkInfos:List<CheckInfo>?,
    var dept: String?,
    var desc: String?,
    var diagnose: String?,
    var docSuggestion: String?,
    var doctorName: String?,
    var drugAdviceInfos: List<DrugAdviceInfo>?,
    var endTime: Int?,
    var hisAdmId: String?,
    var imgUrls:List<String>?,
    @SerializedName("isPatAdmDesc") var patAdmDescFlag: String?,
    var linkMainId: String?,
    var medicalId: String?,
    var organId: String?,
    var organName: String?,
    var patAdmDesc: String?,
    var phyExam: String?,
    var presDrugs:List<String>?,
    var presentHistory: String?,
    var principle:String?,
    var requireDesc: String?,
    var requireType:List<String>?,
    var servType: Int?,
    var treatment: String?,
    var revistor: Int?,
)
