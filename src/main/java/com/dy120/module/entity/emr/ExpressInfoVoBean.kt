/*
 * Holds three nullable express fields: name, number and price, with the price kept as text.
 */
package com.dy120.module.entity.emr

class ExpressInfoVoBean {
    var expressName: String? = null
    var expressNum: String? = null
    var expressPrice: String? = null
}
