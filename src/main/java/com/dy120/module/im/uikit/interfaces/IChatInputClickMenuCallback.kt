package com.dy120.module.im.uikit.interfaces

import com.dy120.module.im.uikit.bean.UIKitMenuBean

/**
 * 聊天输入菜单点击事件
 */
fun interface IChatInputClickMenuCallback {
    /**
     * 菜单点击事件回调方法
     * @param menu 菜单资源
     */
    fun click(menu: UIKitMenuBean)
}
