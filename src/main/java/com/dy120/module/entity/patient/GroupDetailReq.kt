/*
 * Request for one group by groupId; paging defaults to page 1, size 1500.
 */
package com.dy120.module.entity.patient

import com.dy120.module.entity.BaseRequest

data class GroupDetailReq(
    var groupId: String
) : BaseRequest(){
    var pageNum = 1
    var pageSize = 1500
}
