/*
 * Response data class of eleven nullable properties without defaults, so construction must pass
 * each one, null included.
 */
package com.dy120.module.entity.work

data class QueryDocPracticeInfoRes(
    var address: String?,
    var area: String?,
    var belongOrganName: String?,
    var department: String?,
    var hospitalTitle: String?,
    var introduction: String?,
    var logo: String?,
    var profession: String?,
    var workOrganName: String?,
    //认证状态
    var status: String?,
    //拒绝之后的拒绝原因
    var remark: String?
) {
}
