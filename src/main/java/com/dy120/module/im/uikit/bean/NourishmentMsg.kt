/*
 * Immutable data holder of four nullable string fields.
 */
package com.dy120.module.im.uikit.bean

data class NourishmentMsg(
    val admId: String?,
    val mainId: String?,
    val metering: String?,
    val amountOfHeat: String?
)
