/*
 * Holds an optional score list and appraiser id, both null by default.
 */
package com.dy120.module.entity.home

class QueryRange {
    var score: List<Int>? = null
    var toAppraiserId: String? = null
}
