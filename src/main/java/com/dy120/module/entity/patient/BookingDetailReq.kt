/*
 * Booking detail request keyed by a single non-null admission id.
 */
package com.dy120.module.entity.patient

import com.dy120.module.entity.BaseRequest

data class BookingDetailReq (
    var admissionId:String,
): BaseRequest()
