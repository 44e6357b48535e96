/*
 * Request body for the slide check, built by SliderVm.sendSMSCode from the drag offset and three
 * strings.
 */
package com.dy120.module.common.widget.slider

import com.dy120.module.entity.BaseRequest

data class ValidationSlideReq(
    val tempCode: String,
    val phoneNum: String,
    val opX: Int,
    val bizSeq: String,
) : BaseRequest() {
    /**
     * Declared in the class body, so these fields are left out of the data-class equals, hashCode,
     * copy and toString.
     */
    var consumTime: String? = null
    var organCode: String? = null
    var organId: String? = null
    var userId: String? = null
    var busiCode: String? = "hyt_account"
    var clientId: String? = "YOUR_CLIENT_ID"
}
