package com.dy120.module.entity.prescribe

import com.dy120.module.entity.BaseRequest

/**
 * <pre>
 *     desc   : 查询疾病分类 请求信息
 * </pre>
 */
data class QueryDiseaseTypeReq(val admId: String, val arcimCode: String) : BaseRequest() {
  /**
   * Kept outside the constructor, so equals, hashCode and copy ignore it; starts at 1.
   */
  var queryType: Int = 1
}
