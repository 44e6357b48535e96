/*
 * Request pair of client id and redirect URL, read-only after construction, either may be null.
 */
package com.dy120.module.entity.home

data class  SilentAuthorizeReq(

    val clientId: String?,
    val redirectURL: String?
)
