/*
 * One page of AdvisoryRecord items plus a total count; both may be null.
 */
package com.dy120.module.entity.home

data class DocAdvisoryRecordRes(
    var list: List<AdvisoryRecord>?,
    var total: Int?
)
