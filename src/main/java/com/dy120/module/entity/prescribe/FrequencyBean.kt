/*
 * Holds one dosing frequency as a code, a description, fraction text, a numeric rate and an
 * integer factor, all nullable.
 */
package com.dy120.module.entity.prescribe

import java.math.BigDecimal

data class FrequencyBean(
        var frequencyCode: String?,
        var frequencyDesc: String?,
        var frequencyFraction: String?,
        var frequencyRate: BigDecimal?,
        var frequencyFactor: Int?)
