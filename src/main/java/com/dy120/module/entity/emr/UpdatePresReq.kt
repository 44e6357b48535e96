/*
 * Request with two required non-null strings, admissionId and mosDrugId, built on BaseRequest.
 */
package com.dy120.module.entity.emr

import com.dy120.module.entity.BaseRequest

data class UpdatePresReq(
        val admissionId: String,
        val mosDrugId:String
        ):BaseRequest()
