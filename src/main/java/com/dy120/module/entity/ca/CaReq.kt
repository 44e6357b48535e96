/*
 * Request built from an organ code; caType defaults to BJCA unless reassigned.
 */
package com.dy120.module.entity.ca

import com.dy120.module.entity.BaseRequest

data class CaReq (
    val organCode: String
): BaseRequest() {
    var doctorId: String? = null//用户ID
    var caType: String = "BJCA"//证书提供者名称
    var organId: String? = null
}
