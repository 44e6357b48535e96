/*
 * Paged query parameters that default to page 1, 20 rows and query type 1.
 */
package com.dy120.module.entity.home

import com.dy120.module.entity.BaseRequest

data class DocAdvisoryRecordReq(
  var keyWord:String? = null,
  var pageNum:Int = 1,
  var pageSize:Int = 20,
  var queryType:Int = 1
):BaseRequest() {
  /**
   * Declared outside the constructor, so data-class equality and copy ignore it.
   */
  var gdpbStatus:Int? = null
}
