/*
 * Request body on BaseRequest; doctorId and notice sit outside the generated data-class equality.
 */
package com.dy120.module.entity.work

import com.dy120.module.entity.BaseRequest

data class ModifyHomepageNoticeReq(

    var organId : String?,

    ) : BaseRequest() {

    var doctorId: String? = null

    var notice: String? = null

}
