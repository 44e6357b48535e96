package com.dy120.module.im.uikit.bean

/**
 * Not a data class, so equality compares references, not field values.
 */
class PkgMst constructor(
    var adviceItemId: String?,
    var packageHistoryId: String?,//套餐具体列表id
    var packageIntroduce: String?,//药方简介
    var packageName: String?,//药方名称
    var packagePrice: String?,//价格
    var groupName: String?,//组名
    var pkgGroupId: String?//套餐组id
) {

}
