/*
 * Pairs a reason id with its name; both may be null.
 */
package com.dy120.module.entity.home

data class AppraiseReason(
    var reasonId: String?,
    var reasonName: String?
)
