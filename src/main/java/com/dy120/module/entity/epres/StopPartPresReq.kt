/*
 * Immutable request, built on BaseRequest, that carries a mainId with its lists of reason ids and
 * drug detail ids.
 */
package com.dy120.module.entity.epres

import com.dy120.module.entity.BaseRequest

data class StopPartPresReq(
    val mainId: String,
    val reasonId: List<String>,
    val drugDetailIds: List<String>
) : BaseRequest()
