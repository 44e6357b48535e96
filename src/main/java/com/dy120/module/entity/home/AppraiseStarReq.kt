/*
 * Star summary request carrying only organId on top of BaseRequest.
 */
package com.dy120.module.entity.home

import com.dy120.module.entity.BaseRequest

data class AppraiseStarReq(
    var organId: String): BaseRequest()
