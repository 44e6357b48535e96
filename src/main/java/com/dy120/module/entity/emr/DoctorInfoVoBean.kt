/*
 * Mutable holder of four nullable strings describing a doctor, all starting null.
 */
package com.dy120.module.entity.emr

class DoctorInfoVoBean {
    var organName: String? = null
    var doctorName: String? = null
    var presDeptName: String? = null
    var portrait: String? = null
}
