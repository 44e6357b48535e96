/*
 * Holds one results page: records plus current page, size, total and page count.
 */
package com.dy120.module.entity.examination

data class QueryArcItemsRes(
    var current: Int?,
    var hitCount: Boolean?,
    var optimizeCountSql: Boolean?,
    var orders: List<Order>?,
    var pages: Int?,
    var records: List<UsedArcRes>?,
    var searchCount: Boolean?,
    var size: Int?,
    var total: Int?
)
