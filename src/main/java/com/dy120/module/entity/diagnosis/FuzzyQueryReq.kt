/*
 * Paged request that searches by icdAlias.
 */
package com.dy120.module.entity.diagnosis

import com.dy120.module.entity.BaseRequest

data class FuzzyQueryReq(val icdAlias: String?, val pageNum: Int) : BaseRequest() {
    /**
     * Declared outside the constructor, so it is left out of equals and toString.
     */
    var pageSize: Int =20
}
