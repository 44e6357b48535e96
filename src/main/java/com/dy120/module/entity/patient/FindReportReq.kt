/*
 * Report search request whose six optional string filters all start null and are set one by one as
 * needed.
 */
package com.dy120.module.entity.patient

import com.dy120.module.entity.BaseRequest

class FindReportReq : BaseRequest() {
    var cardId: String? = null

    var organCode: String? = null

    var reclocDr: String? = null

    var reportName: String? = null

    var reportNo: String? = null

    var reportType: String? = null
}
