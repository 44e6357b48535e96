/*
 * Request naming a tag and a team, both nullable, extending BaseRequest.
 */
package com.dy120.module.entity.work

import com.dy120.module.entity.BaseRequest

data class DeleteIllnessTagReq(
    var tagName: String?,
    var teamId: String?
) : BaseRequest()
