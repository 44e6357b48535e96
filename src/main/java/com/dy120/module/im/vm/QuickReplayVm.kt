/*
 * Keeps a list of quick-reply strings: getQuickReplay loads it into quickReplay, search filters
 * that cached list into search, and the add and update calls send changes through the repository.
 * Adds and updates show loading while their flow runs and toast failures. On success they post
 * true on the updateQuickReplay bus key. Search only has data after a load has set the cache.
 */
package com.dy120.module.im.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.im.repository.QuickReplayRepository
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class QuickReplayVm(private val mRp: QuickReplayRepository) : BaseViewModel() {
    private val _quickReplay = MutableLiveData<List<String>>()
    val quickReplay: LiveData<List<String>> = _quickReplay

    private val _search = MutableLiveData<List<String>>()
    val search: LiveData<List<String>> = _search

    /**
     * On success this toasts, posts to the bus and finishes the page; a failure leaves the page
     * open with the error toast.
     */
    fun addQuickReplay(content: String) {
        launchOnIO {
            mRp.addQuickReplay(content)
                .onStart { showLoading(true) }
                .onCompletion { showLoading(false) }
                .collect {
                    if (it is ApiResult.Failure) {
                        showToast(it.errorMsg)
                    } else if (it is ApiResult.Success) {
                        showToast("添加成功")
                        LiveEventBus.get<Boolean>("updateQuickReplay").post(true)
                        finishPage()
                    }
                }
        }
    }

    /**
     * Matches are case-sensitive substrings, kept in list order: for ["hello", "hi"], key "lo"
     * gives ["hello"], and a null key gives the whole list.
     */
    fun search(key: String?) {
        if (_quickReplay.value == null) {
            _search.postValue(null)
            return
        }
        if (key == null) {
            _search.postValue(_quickReplay.value!!)
        } else {
            val list = mutableListOf<String>()
            _quickReplay.value!!.let {
                it.forEach {
                    if (it.contains(key)) {
                        list.add(it)
                    }
                }
            }
            _search.postValue(list)
        }
    }

    /**
     * Unlike addQuickReplay, success shows no toast and leaves quickReplay unchanged; the bus post
     * is its only signal.
     */
    fun updateQuickReplay(list: List<String>) {
        launchOnIO {
            mRp.updateQuickReplay(list)
                .onStart { showLoading(true) }
                .onCompletion { showLoading(false) }
                .collect {
                    if (it is ApiResult.Failure) {
                        showToast(it.errorMsg)
                    } else if (it is ApiResult.Success) {
                        LiveEventBus.get<Boolean>("updateQuickReplay").post(true)
                    }
                }
        }
    }

    fun getQuickReplay() {
        launchOnIO {
            mRp.getQuickReplay().collect {
                if (it is ApiResult.Success) {
                    // A null payload or inner list is posted as null, which then makes search post
                    // null.
                    _quickReplay.postValue(it.data?.data)
                } else if (it is ApiResult.Failure) {
                    showToast(it.errorMsg)
                }
            }
        }
    }
}
