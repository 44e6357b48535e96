package com.dy120.module.entity.prescribe

/**
 * 禁忌信息查询返回
 */

class TabooRes  {
    /**
     * 禁忌弹窗标题
     */
    var title: String? = null

    /**
     * 提示语
     */
    var msg: String? = null

    /**
     * 是否可以继续
     */
    var canGoOn: Boolean = false

    /**
     * 是否添加禁忌
     */
    var canPushTaboo: Boolean = false
}
