/*
 * Pairs a nullable reason code with its nullable description.
 */
package com.dy120.module.entity.prescribe

data class ReasonBean(
    var reasonCode: String? ,
    var reasonDesc: String?
)
