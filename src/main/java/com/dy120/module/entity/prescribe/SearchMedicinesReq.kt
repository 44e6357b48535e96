/*
 * Paged drug search request whose search key may be null.
 */
package com.dy120.module.entity.prescribe

import com.dy120.module.entity.BaseRequest

/**
 * 搜索指定诊断草药，西药
 */

data class SearchMedicinesReq(val currentPage: Int,val key: String?, val organCode: String,var storeCode: String): BaseRequest() {
    var queryType: Int = 0
    /**
     * Defaults to 20, apart from the constructor's currentPage.
     */
    var pageNum: Int = 20
}
