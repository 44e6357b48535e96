/*
 * Runs keyword searches over the user's orders and keeps a search history. Each queryOrderList
 * call can first save the keyword through SPUtils under order_search_history, then runs the
 * repository query on IO and posts the results to orderList. The loading indicator is on from the
 * start of the flow until it completes. The history is stored as a JSON string array, most recent
 * first. getSearchHistory reads it back, clearSearch removes it, and all three post to
 * searchHistory.
 */
package com.dy120.module.orders.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.base.utils.SPUtils
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.entity.receviceoder.OrderBean
import com.dy120.module.entity.receviceoder.QueryOrderListReq
import com.dy120.module.orders.repository.OrdersRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 用户 我的订单 搜索
 */
class MyOrderSearchVm(internal val mRp: OrdersRepository): BaseViewModel() {
    /**
     * One Gson instance converts the history list to and from its JSON string form.
     */
    private val mGson = Gson()
    private val _searchHistory = MutableLiveData<MutableList<String>>()
    val searchHistory : LiveData<MutableList<String>> = _searchHistory
    internal val _orderList = MutableLiveData<MutableList<OrderBean>>()
    val orderList : LiveData<MutableList<OrderBean>> = _orderList

    private fun saveSearchHistory(key: String) {
        val history = SPUtils.getString("order_search_history")
        val list = if (history != null) {
            // TypeToken keeps the generic ArrayList<String> type, so Gson builds a list of
            // strings.
            val listType = object : TypeToken<ArrayList<String>>() {}.type
            mGson.fromJson<ArrayList<String>>(history, listType) as ArrayList<String>
        } else {
            ArrayList()
        }
        // Most recent search goes first, without duplicates
        if (list.contains(key)) {
            list.remove(key)
        }
        // For example, history [b, a] with key a becomes [a, b], and with key c becomes [c, b, a].
        list.add(0, key)
        val jsonString = mGson.toJson(list)
        SPUtils.put("order_search_history", jsonString)
        // postValue lets this run off the main thread, and it publishes the same list that was
        // just saved.
        _searchHistory.postValue(list)
    }

    fun clearSearch(){
        SPUtils.remove("order_search_history")
        // Posting an empty list clears the shown history without reading storage again.
        _searchHistory.postValue(mutableListOf())
    }

    /** The keyword of the results shown, searched again (without touching the history) when they change. */
    var keyword: String? = null
        private set

    /**
     * pageNum goes straight into the repository call, and save = false runs the query without
     * reordering the history.
     */
    fun queryOrderList(pageNum: Int, key: String, save: Boolean = true){
        if (save) saveSearchHistory(key)
        // keyword is set before the request starts, so it names the latest request even while its
        // results are pending.
        keyword = key
        launchOnIO {
            mRp.queryOrderList(pageNum, QueryOrderListReq().apply { keyword = key })
                .onStart { showLoading(true) }
                .onCompletion { showLoading(false) }
                .collect {
                    if (it is ApiResult.Success) {
                        // If data, its inner data or list is null, this posts null, so observers
                        // must handle a null list here too.
                        _orderList.postValue(it.data?.data?.list?.toMutableList())
                    } else if (it is ApiResult.Failure) {
                        showToast(it.errorMsg)
                        // Posting null on failure stops results from an earlier keyword staying on
                        // screen.
                        _orderList.postValue(null)
                    }
                }
        }
    }

    /**
     * When nothing is stored, this posts an empty list.
     */
    fun getSearchHistory(){
        val history = SPUtils.getString("order_search_history")
        val list = if (history != null) {
            val listType = object : TypeToken<ArrayList<String>>() {}.type
            mGson.fromJson<ArrayList<String>>(history, listType) as ArrayList<String>
        } else {
            ArrayList()
        }
        _searchHistory.postValue(list)
    }
}
