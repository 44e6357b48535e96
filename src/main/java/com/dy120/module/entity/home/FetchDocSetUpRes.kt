/*
 * Response record with non-null title, remark, status, type code and start and end date strings.
 */
package com.dy120.module.entity.home

data class FetchDocSetUpRes(
    var dataId: String,
    var endDate: String,
    var recStatus: Int,
    var remark: String,
    var startDate: String,
    var title: String,
    var typeCode: String

)
