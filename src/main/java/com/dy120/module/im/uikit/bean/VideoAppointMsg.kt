package com.dy120.module.im.uikit.bean

/**
 * 视频问诊预约
 */
data class VideoAppointMsg(val admId: String?, val docNames: String?, val appointTime: String?)
