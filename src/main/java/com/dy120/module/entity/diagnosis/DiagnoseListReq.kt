/*
 * Filters by admissionId and status; unlike the other requests here, it does not extend
 * BaseRequest.
 */
package com.dy120.module.entity.diagnosis

data class DiagnoseListReq(val admissionId: String, val status: Int)
