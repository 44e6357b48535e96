/*
 * Request carrying a nullable doctorId; data-class equality compares only that field.
 */
package com.dy120.module.entity.work

import com.dy120.module.entity.BaseRequest

data class WorkManagerReq(
    val doctorId: String?
): BaseRequest()
