/*
 * Immutable id and desc, plus an isChecked flag that is excluded from equality and can be toggled.
 */
package com.dy120.module.entity.epres

data class StopPresReasonRes(
    val id: String,
    val desc: String
) {
    var isChecked = false
}
