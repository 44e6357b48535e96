package com.dy120.lib.base.mvvm.m

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

open class BaseFrameRepository {

    /**
     * A cold flow of what the block emits; the block runs on the IO dispatcher.
     */
    fun <T> request(block: suspend FlowCollector<T>.() -> Unit): Flow<T> =
        flow(block).flowOn(Dispatchers.IO)
}
