/*
 * Mutable data holder for one order entry: its arcim name, order ID, integer amount, decimal price
 * and unit, each of which may be null.
 */
package com.dy120.module.entity.emr

import java.math.BigDecimal

data class OeOrderInfo(var amount : Int?,
                       var arcimName : String?,
                       var oeorderId :String?,
                       var price : BigDecimal?,
                       var unit : String?)
