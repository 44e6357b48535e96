package com.dy120.module.im.vm

import com.dy120.module.im.uikit.bean.UIKitMessageBean
import kotlinx.coroutines.flow.FlowCollector

class RevokeRemoteCollector(
    private val msgArray: List<String>,
    private val vm: IMVm,
    private val msgId: String,
) : FlowCollector<List<UIKitMessageBean>?> {
    override suspend fun emit(value: List<UIKitMessageBean>?) {
        // msgArray needs at least two entries, timestamp at 0 and seq at 1. Only the first match
        // is revoked locally, tagged with msgId; without one the doctor is told.
        for (uiKitMessageBean in value.orEmpty()) {
            // 按发送时间timestamp和seq匹配消息列表里面的消息
            if (msgArray[0] == uiKitMessageBean.imMsg!!.timestamp.toString()
                && msgArray[1] == uiKitMessageBean.imMsg!!.seq.toString()
            ) {
                vm.revokeLocalMessage(uiKitMessageBean.imMsg!!.msgID!!, msgId)
                return
            }
        }
        vm.showToast("未找到该消息，无法撤回")
    }
}
