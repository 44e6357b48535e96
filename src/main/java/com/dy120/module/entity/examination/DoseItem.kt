/*
 * Immutable record of three required strings, compared by value as a data class.
 */
package com.dy120.module.entity.examination

data class DoseItem(
    val hisCode: String,
    val hisDesc: String,
    val hisId: String,
)
