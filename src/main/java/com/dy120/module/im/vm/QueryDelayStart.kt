/*
 * Shows a loading indicator with a querying message until hideLoading clears it.
 */
package com.dy120.module.im.vm

internal fun IMVm.showQueryingLoading() {
    showLoading(true, "正在查询...")
}
