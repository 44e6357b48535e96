/*
 * Huawei HMS message service for the TPNS wrapper. Each callback that has a body forwards to the
 * parent implementation. onMessageDelivered has an empty body and makes no super call.
 */
package com.dy120.lib.push.impush

import com.huawei.android.hms.tpns.HWHmsMessageService
import com.huawei.hms.push.RemoteMessage

/**
 * 消息接收类
 */
class HuaWeiPushMessageReceiver : HWHmsMessageService() {
    /**
     * Delivery results, both msgId and e, are dropped here.
     */
    override fun onMessageDelivered(msgId: String?, e: Exception?) {
    }

    override fun onMessageReceived(message: RemoteMessage?) {
        // 消息接收回调
        super.onMessageReceived(message)
    }

    override fun onMessageSent(msgId: String?) {
        // 消息成功发送到服务器回调
        super.onMessageSent(msgId)
    }

    override fun onNewToken(token: String?) {
        // 获取token
        super.onNewToken(token)
    }

    override fun onTokenError(e: Exception?) {
        // token异常
        super.onTokenError(e)
    }
}
