/*
 * Carries an appeal on a review; evidence images are set after construction.
 */
package com.dy120.module.entity.home

import com.dy120.module.entity.BaseRequest

class AppraiseAppealReq(
    var reasonDetail: String?,
    var reviewId: String?,
    var reasonId: String?,
) : BaseRequest() {
    var evidenceImgs: List<String>? = null
}
