/*
 * Requests one page of common medicines for a store.
 */
package com.dy120.module.entity.prescribe

import com.dy120.module.entity.BaseRequest

/**
 * <pre>
 *     desc   : 常用药品请求
 * </pre>
 */
data class MedicinesCommonReq(
    var pageNum: Int,
    var storeCode: String) : BaseRequest() {
  /**
   * As a body property it stays out of equals and copy; it defaults to 20.
   */
  var pageSize = 20
}
