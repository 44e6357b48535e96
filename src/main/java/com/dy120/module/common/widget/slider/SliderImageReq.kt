/*
 * Request for a slider puzzle, carrying the phone number and width.
 */
package com.dy120.module.common.widget.slider

import com.dy120.module.entity.BaseRequest

class SliderImageReq(val phoneNum: String, val width: Int) : BaseRequest() {
    var busiCode: String = "hyt_account"
}
