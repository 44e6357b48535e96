/*
 * Holds a dose amount with its unit name and unit id, and checks whether the id matches one of two
 * fixed values.
 */
package com.dy120.module.entity.prescribe

import java.math.BigDecimal

data class MeasureBean(
    var measureNum: BigDecimal?,
    var measureUnit: String?,
    var measureUnitId: String?,
) {
    fun isAppropriate(): Boolean {
        if (measureUnitId == null) return false
        return measureUnitId == "mdu-0024" ||
                measureUnitId == "00000000739505cb0173952f95a06d2e"
    }
}
