/*
 * Request requiring a non-null organId that stays reassignable after construction.
 */
package com.dy120.module.entity.work

import com.dy120.module.entity.BaseRequest

data class QueryDocPracticeInfoReq(var organId: String) : BaseRequest() {
}
