package com.dy120.lib.push.impush

import android.content.Context
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

/**
 * 消息接收类，继承自 PushMessageReceiver
 * 该类主要用于接收和处理小米推送消息以及注册结果
 */
class XiaomiMsgReceiver : PushMessageReceiver() {

    /**
     * Notification arrival is ignored, and the base receiver is not called for it.
     */
    override fun onNotificationMessageArrived(context: Context?, mipushMessage: MiPushMessage?) {}

    /**
     * Only forwards to the base receiver; the registration result is not inspected here.
     */
    override fun onReceiveRegisterResult(context: Context?, cmdMessage: MiPushCommandMessage?) {
        super.onReceiveRegisterResult(context, cmdMessage)
    }

    /**
     * 当通知消息被点击时调用的方法
     * @param context 上下文对象，用于访问应用资源和启动活动
     * @param mipushMessage 被点击的 Mi Push 消息对象
     */
    override fun onNotificationMessageClicked(context: Context?, mipushMessage: MiPushMessage?) {
    }

    /**
     * 当接收到透传消息时调用的方法
     *
     * @param context 当前的上下文环境，允许访问应用程序资源和类
     * @param mipushMessage 接收到的推送消息，包含消息内容和相关信息
     */
    override fun onReceivePassThroughMessage(context: Context?, mipushMessage: MiPushMessage?) {

    }

    /**
     * 请求权限的回调方法
     *
     * @param context 当前的上下文环境
     * @param permissions 请求的权限数组，包含需要申请的权限名字符串
     */
    override fun onRequirePermissions(context: Context?, permissions: Array<out String?>?) {
        // Permission requests are handled entirely by the base receiver.
        super.onRequirePermissions(context, permissions)
    }
}
