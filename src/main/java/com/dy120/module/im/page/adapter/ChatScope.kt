/*
 * Each call builds a new IO scope whose SupervisorJob keeps child failures isolated.
 */
package com.dy120.module.im.page.adapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

internal object ChatScope : () -> CoroutineScope {
    override fun invoke() = CoroutineScope(Dispatchers.IO + SupervisorJob())
}
