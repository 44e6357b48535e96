/*
 * One chat message as the UI kit sees it. It joins the IM SDK message, the server record and the
 * parsed custom data with display state such as sender, media, source and send status.
 */
package com.dy120.module.im.uikit.bean

import com.dy120.module.entity.im.MessageContent
import com.dy120.module.entity.im.RemoteMsg
import com.tencent.imsdk.v2.V2TIMMessage

class UIKitMessageBean {
    var imMsg: V2TIMMessage? = null

    //服务端返回的数据
    var remoteMsg: RemoteMsg? = null

    //MessageType  view类型
    //自定义消息类型
    var msgType = 1

    /**
     * Holds one of the SOURCE_ codes below and starts as unknown.
     */
    var msgSource = SOURCE_UNKNOWN

    /**
     * Holds one of the STATUS_ codes below; both fields are plain Ints.
     */
    var status = STATUS_NORMAL

    //时间差
    var timeSpan: Long = 0

    //当前会话时间
    var msgTime: Long? = null

    var msgID: String? = null

    var isSelf = false

    //用户
    var userBean: UIKitUserBean? = null

    //图片
    var image: UIKitImageBean? = null

    //音频
    var sound: UIKitSoundBean? = null

    var customData: MessageContent? = null

    var cloudCustomData: CloudCustomBean? = null


    /**
     * Source and status codes are kept apart, so each value only has meaning within its own group.
     */
    companion object {
        const val SOURCE_UNKNOWN = 0
        //SDK缓存
        const val SOURCE_HISTORY_SDK = 2
        //自己服务端的缓存
        const val SOURCE_HISTORY_REMOTE = 3

        //普通消息：包括普通文本，语音，文件等消息
        const val STATUS_NORMAL = 0
        //消息发送中
        const val STATUS_SENDING = 1
        //消息发送成功
        const val STATUS_SEND_SUCCESS = 2
        //消息已撤回
        const val STATUS_REVOKED = 6

    }
}
