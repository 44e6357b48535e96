/*
 * One nullable history record: department, doctor, items and order date.
 */
package com.dy120.module.entity.examination

data class HistoryRes(
    var historyId: String?,
    var admId: String?,
    var deptCode: String?,
    var deptName: String?,
    var doctorName: String?,
    var list: List<HistoryItemBean>?,
    var orderItemDate: Long?, //开单日期
    var orderItemNum: Int?
) {
    /**
     * Outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isCheck = false
    var isExpand = false
}
