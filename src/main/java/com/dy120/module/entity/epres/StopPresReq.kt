/*
 * Immutable request, built on BaseRequest, that carries a mainId and its list of reason ids.
 */
package com.dy120.module.entity.epres

import com.dy120.module.entity.BaseRequest

data class StopPresReq(
    val mainId: String,
    val reasonId: List<String>
) : BaseRequest()
