/*
 * Collects a flow of flows. Each inner history flow is collected to completion by a new
 * IMVmHistoryMessageCollector before emit returns, so the outer flow waits for each one.
 */
package com.dy120.module.im.vm

import com.dy120.module.im.uikit.bean.UIKitMessageBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IMVmHistoryMessageFlowCollector constructor(private val vm: IMVm) :
        FlowCollector<Flow<List<UIKitMessageBean>?>> {
    override suspend fun emit(flow: Flow<List<UIKitMessageBean>?>) {
        flow.collect(IMVmHistoryMessageCollector(vm))
    }
}
