package com.dy120.lib.base.mvvm.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The events that every page observes: the loading dialog, a toast, and closing the page. They
 * are posted from any thread.
 */
open class BaseFrameViewModel : ViewModel() {
    val loadingEvent = MutableLiveData<LoadingEvent>()
    val toastEvent = MutableLiveData<CharSequence?>()
    val closePage = MutableLiveData<Boolean>()
}

/**
 * Show or hide the loading dialog, with an optional message.
 */
data class LoadingEvent(val show: Boolean, val msg: String? = null)
