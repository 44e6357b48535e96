/*
 * Mutable data holder for a check record; every field may be null.
 */
package com.dy120.module.entity.emr

data class CheckInfo(
    var checkId: String?,
    var createTime: String?,
    var items: List<String>?,
    var oeorderInfos: List<OeOrderInfo>?,
)
