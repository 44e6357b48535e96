/*
 * One page of medicine records with its paging data (current page, page count, size, total) and
 * sort orders; every field may be null.
 */
package com.dy120.module.entity.prescribe

data class MedicineCommonRes(
    var current: Int?,
    var hitCount: Boolean?,
    var optimizeCountSql: Boolean?,
    var orders: List<OrderBean>?,
    var pages: Int?,
    var searchCount: Boolean?,
    var size: Int?,
    var total: Int?,
    var records: List<Medicine>?
)
