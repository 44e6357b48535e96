package com.dy120.module.im.uikit.interfaces

import com.tencent.imsdk.v2.V2TIMMessage

/**
 * 发送消息回调
 */
interface ISendMsgCallback {
    /**
     * 发送消息生成
     */
    fun onCreate(msg: V2TIMMessage)

    /**
     * 发送消息失败回调
     * @param code The error Code
     * @param desc The error description
     * @param msg The message definition
     */
    fun onError(code: Int, desc: String?, msg: V2TIMMessage)

    /**
     * 发送消息进度回调
     * @param progress 消息进度
     */
    fun onProgress(progress: Int)

    /**
     * 发送消息成功回调
     * @param msg 消息体
     */
    fun onSuccess(msg: V2TIMMessage?)
}
