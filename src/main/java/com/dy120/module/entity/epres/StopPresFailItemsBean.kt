/*
 * Immutable pair of a non-null drug name and its message.
 */
package com.dy120.module.entity.epres

data class StopPresFailItemsBean(
    val drugName: String,
    val message: String
)
