/*
 * Holds one page of a paged result: page counters, totals and RecordBean rows, all nullable.
 */
package com.dy120.module.entity.emr

data class QueryPresListRes(
        var current:Int?,
        var hitCount:Boolean?,
        var optimizeCountSql:Boolean?,
        var orders:List<Any>?,
        var pages:Int?,
        var records:List<RecordBean>?,
        var searchCount:Boolean?,
        var size:Int?,
        var total:Int?
)
