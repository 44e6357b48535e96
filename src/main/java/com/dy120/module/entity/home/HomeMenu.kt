package com.dy120.module.entity.home

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * @Description: 功能服务列表实体类
 */

@Parcelize
class HomeMenu(

    /**
     * 功能ID
     */
    var functionId: String? = null,

    /**
     * 功能分类
     */
    var functionCode: String? = null,

    /**
     * 功能名称
     */
    var functionName: String? = null,

    /**
     * 功能图标
     */
    var imageUrl: String? = null,

    /**
     * 小icon
     */
    var minImageUrl: String? = null,

    /**
     * 链接类型
     */
    var linkType: String? = null,

    /**
     * 是否授权
     */
    var hisAuth: Int = 1,

    /**
     * 是否权限控制
     */
    var needAuth: Int = 1,

    /**
     * 连接URL
     */
    var linkUrl: String? = null,

    /**
     * 模块分类
     */
    var moduleType: String? = null,

    /**
     * 展示平台
     */
    var showEnable: String? = null,

    /**
     * 状态
     */
    var status: String? = null,

    /**
     * 未读数量
     */
    var unreadCount: Int = 0,

    /**
     * 描述
     */
    var desc: String? = null

): Parcelable
