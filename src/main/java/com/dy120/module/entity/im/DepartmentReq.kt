/*
 * Request carrying an organCode, extending the shared BaseRequest type.
 */
package com.dy120.module.entity.im

import com.dy120.module.entity.BaseRequest

data class DepartmentReq(val organCode: String) : BaseRequest()
