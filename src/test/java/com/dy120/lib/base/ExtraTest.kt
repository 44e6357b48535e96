/*
 * Checks roundHalfUp: 12.345 becomes 12.35 at two places, and a null BigDecimal gives 0.00.
 */
package com.dy120.lib.base

import com.dy120.lib.base.extra.roundHalfUp
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

class ExtraTest {

    @Test
    fun roundHalfUpKeepsTwoPlacesAndReadsNullAsZero() {
        assertEquals(BigDecimal("12.35"), BigDecimal("12.345").roundHalfUp())
        assertEquals(BigDecimal("0.00"), (null as BigDecimal?).roundHalfUp())
    }
}
