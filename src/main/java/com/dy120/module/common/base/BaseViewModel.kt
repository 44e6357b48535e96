package com.dy120.module.common.base

import com.dy120.lib.base.mvvm.vm.BaseFrameViewModel
import com.dy120.lib.base.mvvm.vm.LoadingEvent

/**
 * Base of the app's view models: posts the page events of BaseFrameViewModel from any thread.
 */
open class BaseViewModel : BaseFrameViewModel() {

    fun showToast(msg: CharSequence?) {
        toastEvent.postValue(msg)
    }

    fun showLoading(show: Boolean, msg: String? = null) {
        loadingEvent.postValue(LoadingEvent(show, msg))
    }

    fun showLoadingDialog() {
        showLoading(true)
    }

    fun dismissLoadingDialog() {
        showLoading(false)
    }

    fun finishPage() {
        closePage.postValue(true)
    }
}
