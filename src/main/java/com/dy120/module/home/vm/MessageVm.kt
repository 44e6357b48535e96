/*
 * Loads home-screen message data from HomeRepository and exposes it to the UI as read-only
 * LiveData. Each public method starts a coroutine with launchOnIO, collects the repository's Flow
 * of ApiResult, and posts the payload on success or shows a toast on failure. Only the
 * advisory-record call posts null on failure. The other calls post nothing then, so observers keep
 * the last value. Calls are independent and can be made in any order.
 */
package com.dy120.module.home.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.entity.home.AdvisoryRecord
import com.dy120.module.entity.home.HomeMenu
import com.dy120.module.entity.home.MessageContent
import com.dy120.module.entity.home.WaitReceiveRes
import com.dy120.module.home.repository.HomeRepository
import com.google.gson.Gson

/**
 * The repository is injected through the constructor, so every request in this class goes through
 * it.
 */
class MessageVm(private val mRp: HomeRepository) : BaseViewModel() {

    /**
     * Each mutable backing field is private, so only this class can post to the LiveData paired
     * with it.
     */
    private val _menuList = MutableLiveData<List<HomeMenu>>()
    val menuList: LiveData<List<HomeMenu>> = _menuList


    /**
     * Both this field and the schedule one hold a WaitReceiveRes, but each is filled only by its
     * own repository call.
     */
    private val _waiteReceive = MutableLiveData<WaitReceiveRes>()
    val waiteReceive: LiveData<WaitReceiveRes> = _waiteReceive

    private val _scheduleReceive = MutableLiveData<WaitReceiveRes>()
    val scheduleReceive: LiveData<WaitReceiveRes> = _scheduleReceive

    /**
     * Nullable so that a failed request can be told apart from an empty page.
     */
    private val _messageList = MutableLiveData<List<AdvisoryRecord>?>()
    val messageList: LiveData<List<AdvisoryRecord>?> = _messageList

    /**
     * One Gson instance is reused to parse every custom message.
     */
    private val mGson = Gson()

    /**
     * Each call posts a whole new list that replaces the previous value rather than adding to it,
     * so paging must be merged by the observer.
     */
    fun getDocAdvisoryRecord(queryType: Int, pageNum: Int) {
        launchOnIO {
            mRp.getDocAdvisoryRecord(queryType, pageNum)
                .collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            // Custom messages carry their content as JSON; parse it into messageContent
                            result.data?.data?.list?.forEach {
                                if (it.messageVo != null && "CUSTOM" == it.messageVo?.msgType) {
                                    it.messageVo?.let { msgVo ->
                                        if (msgVo.message != null) {
                                            // The parsed content is written into the record itself
                                            // before the list is posted, so observers receive
                                            // records already filled in; malformed JSON throws out
                                            // of the collect and nothing is posted.
                                            it.messageVo?.messageContent = mGson.fromJson(msgVo.message, MessageContent::class.java)
                                        }

                                    }
                                }

                            }

                            // This can post null when the response has no data or list.
                            _messageList.postValue(result.data?.data?.list)
                        }
                        is ApiResult.Failure -> {
                            showToast(result.errorMsg)
                            // Null tells observers that the request failed.
                            _messageList.postValue(null)
                        }
                    }
                }
        }
    }

    fun getMenu() {
        launchOnIO {
            mRp.getHomeMenu()
                .collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            // When the response has no data, nothing is posted and the old menu
                            // stays.
                            result.data?.data?.let {
                                _menuList.postValue(it)
                            }
                        }
                        is ApiResult.Failure -> {
                            showToast(result.errorMsg)
                        }
                    }
                }
        }
    }

    fun getScheduleWaitReceive() {
        launchOnIO {
            mRp.getScheduleWaitReceive()
                .collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            result.data?.data?.let {
                                _scheduleReceive.postValue(it)
                            }
                        }
                        is ApiResult.Failure -> {
                            showToast(result.errorMsg)
                        }
                    }
                }
        }
    }

    fun getWaitReceive() {
        launchOnIO {
            mRp.getWaitReceive()
                .collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            result.data?.data?.let {
                                _waiteReceive.postValue(it)
                            }
                        }
                        is ApiResult.Failure -> {
                            showToast(result.errorMsg)
                        }
                    }
                }
        }
    }
}
