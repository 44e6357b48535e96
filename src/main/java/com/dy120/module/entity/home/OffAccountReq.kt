/*
 * Request that adds one immutable password to BaseRequest.
 */
package com.dy120.module.entity.home

import com.dy120.module.entity.BaseRequest

data class OffAccountReq(val password: String) :BaseRequest()
