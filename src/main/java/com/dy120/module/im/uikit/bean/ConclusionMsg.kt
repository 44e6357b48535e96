package com.dy120.module.im.uikit.bean

/**
 * 描述: 结论消息，包含结论内容和打开网页、下载的路径
 */
data class ConclusionMsg(
    val conclusion: String?,
    val htmlPath: String?,
    val ossPath: String?
)
