package com.dy120.module.entity.diagnosis

/**
 * 患者诊断
 */
class PatientDiagnostic {

    /**
     * 入院ID
     */
    var admissionId: String? = null

    /**
     * 诊断
     */
    var diagnoseDesc: String? = null

    /**
     * 诊断类型
     * 0西医；1中医
     */
    var medicineType: Int = 0

}
