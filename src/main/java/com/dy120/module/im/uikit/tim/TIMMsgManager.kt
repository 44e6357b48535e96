/*
 * Builds one-to-one IM messages and sends them through the SDK's message manager. Each public send
 * method creates an image, sound or text message and stores its CloudCustomBean as JSON in
 * cloudCustomData. It then passes the message to sendC2CMsg, which attaches offline push details
 * and forwards SDK progress, success and error to the caller's ISendMsgCallback. The caller gets
 * onCreate with the unsent message before the send begins.
 */
package com.dy120.module.im.uikit.tim

import com.dy120.module.im.uikit.bean.CloudCustomBean
import com.dy120.module.im.uikit.interfaces.ISendMsgCallback
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo
import com.tencent.imsdk.v2.V2TIMSendCallback

internal object TIMMsgManager {

    /**
     * One Gson instance serializes the custom data of every message built here.
     */
    private val gson = Gson()


    private fun createImageMsg(imagePath: String, data: Any?): V2TIMMessage {
        val v2TIMMessage = V2TIMManager.getMessageManager()
            .createImageMessage(imagePath)
        // With a null data, Gson writes the string "null". The public senders always pass a
        // non-null CloudCustomBean.
        v2TIMMessage.cloudCustomData = gson.toJson(data)
        return v2TIMMessage
    }

    /**
     * The imagePath parameter holds the sound file path passed to createSoundMessage, and time is
     * the duration given with it.
     */
    private fun createSoundMsg(imagePath: String, time: Int, data: Any?): V2TIMMessage {
        val v2TIMMessage = V2TIMManager.getMessageManager()
            .createSoundMessage(imagePath, time)
        v2TIMMessage.cloudCustomData = gson.toJson(data)
        return v2TIMMessage
    }

    private fun createTextMsg(text: String, data: Any?): V2TIMMessage {
        val v2TIMMessage = V2TIMManager.getMessageManager()
            .createTextMessage(text)
        v2TIMMessage.cloudCustomData = gson.toJson(data)
        return v2TIMMessage
    }

    private fun sendC2CMsg(msg: V2TIMMessage, userID: String, callback: ISendMsgCallback) {
        // onCreate fires before the SDK call, so the caller holds the message even if sending
        // fails at once.
        callback.onCreate(msg)
        // These push details are used when the receiver is offline. The title and description are
        // fixed, and the vendor-specific fields set the category or channel that each vendor's
        // push service needs.
        val info = V2TIMOfflinePushInfo()
        info.androidHuaWeiCategory = "IM"
        info.androidXiaoMiChannelID = "132319"
        info.androidOPPOChannelID = "IM"
        info.desc = "对方给你发送一条消息"
        info.title = "示例应用"
        // Arguments in order: the receiver userID, a null groupID (making this a one-to-one send),
        // normal priority, and onlineUserOnly set to false so the message is also kept for offline
        // delivery.
        V2TIMManager.getMessageManager().sendMessage(
            msg, userID, null,
            V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, info, object : V2TIMSendCallback<V2TIMMessage> {
                override fun onProgress(progress: Int) {
                    callback.onProgress(progress)
                }

                override fun onSuccess(message: V2TIMMessage?) {
                    callback.onSuccess(message)
                }

                // The SDK gives no message on error, so the original msg is handed back for the
                // caller to mark as failed or resend.
                override fun onError(code: Int, desc: String?) {
                    callback.onError(code, desc, msg)
                }
            })

    }

    /**
     * 发送图片到单个用户
     */
    fun sendC2CImageMsg(imagePath: String, userID: String, data: CloudCustomBean, callback: ISendMsgCallback) {
        sendC2CMsg(createImageMsg(imagePath, data), userID, callback)
    }

    /**
     * 发送语音到单个用户
     */
    fun sendC2CSoundMsg(imagePath: String, userID: String, time: Int, data: CloudCustomBean, callback: ISendMsgCallback) {
        // The sound file path travels in the imagePath parameter here as well.
        sendC2CMsg(createSoundMsg(imagePath, time, data), userID, callback)
    }

    /**
     * 发送文字到单个用户
     */
    fun sendC2CTextMsg(text: String, userID: String, data: CloudCustomBean, callback: ISendMsgCallback) {
        sendC2CMsg(createTextMsg(text, data), userID, callback)
    }
}
