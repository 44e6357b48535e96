/*
 * Runs medicine searches through the repository and keeps the user's recent search keys in shared
 * preferences as a JSON string array under one key. searchMedicines stores the key in the history
 * first, then posts each result as a pair with its page number. History loads, updates and clears
 * are posted through searchHistory.
 */
package com.dy120.module.prescription.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.base.utils.SPUtils
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.entity.prescribe.MedicineCommonRes
import com.dy120.module.prescription.repository.WesternMedicineRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SearchVm(private val mRp: WesternMedicineRepository) : BaseViewModel() {

    /**
     * Holds the key from the most recent searchMedicines call.
     */
    var searchKey: String? = null

    private val mGson = Gson()

    /**
     * The first value is the requested page number; the second is null when the request fails.
     */
    private val _search = MutableLiveData<Pair<Int, MedicineCommonRes?>>()
    val search: LiveData<Pair<Int, MedicineCommonRes?>>
        get() = _search

    private val _searchHistory = MutableLiveData<List<String>>()
    val searchHistory: LiveData<List<String>>
        get() = _searchHistory

    // Moves the key to the front of the stored search history
    private fun saveSearchHistory(key: String) {
        val cacheJson = SPUtils.getString("xy_search_history")
        val history = ArrayList<String>()
        // With nothing stored, the history starts empty.
        cacheJson?.let { history.addAll(mGson.fromJson(it, object : TypeToken<ArrayList<String>>() {}.type)) }
        // Each key appears only once: history [b, a] with key a becomes [a, b].
        if (history.contains(key)) history.remove(key)
        history.add(0, key)
        SPUtils.put("xy_search_history", mGson.toJson(history))
        _searchHistory.postValue(history)
    }

    fun clearSearch() {
        SPUtils.remove("xy_search_history")
        _searchHistory.postValue(ArrayList())
    }

    fun searchMedicines(pageNum: Int, key: String, organCode: String) {
        searchKey = key
        launchOnIO {
            // The key is saved before the request runs, so it stays in the history even if the
            // search fails.
            saveSearchHistory(key)
            val flow = mRp.searchMedicines(pageNum, key, organCode)
            flow.collect {
                when (it) {
                    is ApiResult.Success -> {
                        _search.postValue(Pair(pageNum, it.data?.data))
                    }
                    is ApiResult.Failure -> {
                        showToast(it.errorMsg)
                        _search.postValue(Pair(pageNum, null))
                    }
                }
            }
        }
    }

    fun getSearchHistory() {
        val cacheJson = SPUtils.getString("xy_search_history")
        var history = ArrayList<String>()
        // With nothing stored, an empty list is posted.
        cacheJson?.let { history = mGson.fromJson(it, object : TypeToken<ArrayList<String>>() {}.type) }
        _searchHistory.postValue(history)
    }
}
