/*
 * Request for the prescription list of one admission, keyed by admId.
 */
package com.dy120.module.entity.diagnosis

import com.dy120.module.entity.BaseRequest

data class QueryUpdatePresListReq(
    val admId: String
): BaseRequest()
