/*
 * Sends the app version code as a string, on top of BaseRequest.
 */
package com.dy120.module.entity.home

import com.dy120.module.entity.BaseRequest

data class CheckVersionReq(
    val appVersionCode: String
) : BaseRequest()
