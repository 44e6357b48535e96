package com.dy120.module.entity.prescribe

import com.dy120.module.entity.BaseRequest

/**
 * <pre>
 *     desc   : 检查抗菌药物用药权限-请求信息
 * </pre>
 */
data class QueryAntibioticPermissionReq(val admId: String, val drugCodes: List<String>) : BaseRequest()
