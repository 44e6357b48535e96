/*
 * Wraps one page of EmrBean results with its total count, and is serializable.
 */
package com.dy120.module.entity.emr

import java.io.Serializable

data class QueryEmrListRes(
    var list: List<EmrBean>?,
    var total: Int?,
) : Serializable
