/*
 * Posts each emitted message list to _chatHistory unchanged, including a null list, so observers
 * can receive null.
 */
package com.dy120.module.im.vm

import com.dy120.module.im.uikit.bean.UIKitMessageBean
import kotlinx.coroutines.flow.FlowCollector

internal class IMVmHistoryMessageCollector constructor(private val vm: IMVm) : FlowCollector<List<UIKitMessageBean>?> {
    override suspend fun emit(value: List<UIKitMessageBean>?) {
        vm._chatHistory.postValue(value)
    }
}
