/*
 * Runs a paged prescription query through the repository and keeps a most-recent-first list of
 * search keys. queryPreList records the key and collects the repository flow with loading shown
 * around it, posting successful results to presList or failure messages as toasts, then stores the
 * key. Search history is stored as a Gson JSON array under one preferences key, which
 * saveSearchHistory, getSearchHistory and clearSearch read or write, each posting the resulting
 * list to searchHistory.
 */
package com.dy120.module.epres.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.base.utils.SPUtils
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.entity.emr.QueryPresListRes
import com.dy120.module.epres.repository.EPresRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class EPresSearchVm(private val mRp: EPresRepository) : BaseViewModel() {
    private val mGson = Gson()
    var searchKey: String? = null
    private val _presList = MutableLiveData<QueryPresListRes?>()
    val presList: LiveData<QueryPresListRes?> = _presList

    private val _searchHistory = MutableLiveData<List<String>>()
    val searchHistory: LiveData<List<String>> = _searchHistory

    fun queryPreList(index: Int, key: String?) {
        searchKey = key
        launchOnIO {
            mRp.queryPreList(index, null, key)
                .onStart { showLoading(true) }
                .onCompletion { showLoading(false) }
                .collect {
                    if (it is ApiResult.Success) {
                        // Only non-null nested data is posted, so an empty response leaves the
                        // previous list in place.
                        it.data?.data?.let { res -> _presList.postValue(res) }
                    } else if (it is ApiResult.Failure) {
                        showToast(it.errorMsg)
                    }
                }
        }
        // The key is saved whether or not the query succeeds; a null key is not saved.
        if (key != null) saveSearchHistory(key)
    }

    fun clearSearch(){
        SPUtils.remove("epres_search_history")
        // Posting an empty list makes observers clear the shown history along with the stored
        // entry.
        _searchHistory.postValue(mutableListOf())
    }
    private fun saveSearchHistory(key: String) {
        val json = SPUtils.getString("epres_search_history")
        val type = object : TypeToken<ArrayList<String>>() {}.type
        // With nothing stored (null), history starts empty.
        val history: ArrayList<String> = if (json != null) mGson.fromJson(json, type) as ArrayList<String> else ArrayList()
        // Move the key to the front so the most recent search comes first
        if (history.contains(key)) history.remove(key)
        // Example: stored ["a","b"] with key "b" becomes ["a"], then ["b","a"].
        history.add(0, key)
        SPUtils.put("epres_search_history", mGson.toJson(history))
        _searchHistory.postValue(history)
    }

    fun getSearchHistory(){
        val json = SPUtils.getString("epres_search_history")
        val type = object : TypeToken<ArrayList<String>>() {}.type
        val history: ArrayList<String> = if (json != null) mGson.fromJson(json, type) as ArrayList<String> else ArrayList()
        _searchHistory.postValue(history)
    }


}
