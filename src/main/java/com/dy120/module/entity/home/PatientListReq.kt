/*
 * Builds a paged patient-list request with optional name and time filters.
 */
package com.dy120.module.entity.home

import com.dy120.module.entity.BaseRequest

class PatientListReq : BaseRequest() {
    var pastTime: String? = null
    var patientName: String? = null


    var pageNum = 1
    var pageSize = 20
}
