/*
 * Request for one page of a patient's medicine history; as body properties, medicineType and
 * pageSize are left out of equals, hashCode and copy.
 */
package com.dy120.module.entity.prescribe

import com.dy120.module.entity.BaseRequest

data class HistoryMedicinesReq(
    var currentPage: Int,
    var organCode: String,
    var drugAdmType: Int,
    var patientId: String
) : BaseRequest() {
    var medicineType = 0
    var pageSize = 20
}
