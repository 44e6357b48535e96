/*
 * Hides the loading indicator that showQueryingLoading shows.
 */
package com.dy120.module.im.vm

internal fun IMVm.hideLoading() {
    showLoading(false)
}
