/*
 * Holds a doctor appointment message as a plain class with mutable properties, all null until
 * assigned after construction, with no equals or copy generated.
 */
package com.dy120.module.im.uikit.bean

/**
 * 描述: 医生预约消息
 */
class DoctorReserveMsg {
    var appointmentId: String? = null

    var asDate: String? = null
    var timeRegionDesc: String? = null
    var hospitalCode: String? = null
    var admissionId: String? = null
    var cardNo: String? = null
    var doctorName: String? = null
    var patientId: String? = null
    var departmentName: String? = null
    var hospitalName: String? = null
}
