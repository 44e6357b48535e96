/*
 * Request whose single nullable teamId must still be passed, having no default.
 */
package com.dy120.module.entity.work

import com.dy120.module.entity.BaseRequest

data class QueryIllnessTagReq(
    //我的JIA团队时传参
    var teamId: String?
) : BaseRequest() {
}
