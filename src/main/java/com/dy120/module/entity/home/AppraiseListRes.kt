/*
 * Holds one page of reviews plus a total count; both nullable.
 */
package com.dy120.module.entity.home

class AppraiseListRes(
    var content: List<AppraiseData>?,
    var total: Int?
)
