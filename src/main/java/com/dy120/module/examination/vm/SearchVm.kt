/*
 * A view model that runs exam searches through the repository and keeps a newest-first search
 * history as a JSON string list in SPUtils under "exam_search_history". searchExam saves the
 * keyword to that history, records it in searchKey, then collects the repository flow, posting
 * results to search or toasting failures, with loading shown for the flow's duration.
 * getSearchHistory and clearSearch read or reset the same stored list and post it to
 * searchHistory.
 */
package com.dy120.module.examination.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.base.utils.SPUtils
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.entity.examination.QueryArcItemsRes
import com.dy120.module.examination.repository.ExaminationRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class SearchVm(private val mRp: ExaminationRepository) : BaseViewModel() {
    var searchKey: String? = null
    private val mGson = Gson()

    private val _search = MutableLiveData<QueryArcItemsRes>()
    val search: LiveData<QueryArcItemsRes> = _search

    private val _searchHistory = MutableLiveData<List<String>>()
    val searchHistory: LiveData<List<String>> = _searchHistory


    /**
     * 保存查询记录
     */
    private fun saveSearchHistory(key: String) {
        val json = SPUtils.getString("exam_search_history")
        // A missing stored value starts an empty list; otherwise the stored JSON is parsed back
        // into a string list.
        val searchList: ArrayList<String> = if (json != null) {
            mGson.fromJson(json, object : TypeToken<ArrayList<String>>() {}.type)
        } else ArrayList()
        // Removing then inserting at index 0 keeps each keyword once and moves it to the front,
        // e.g. [b, a] plus a gives [a, b]; the list has no size limit.
        if (searchList.contains(key)) {
            searchList.remove(key)  // 移除重复项
        }
        searchList.add(0, key)  // 将最新的搜索项插入到列表的头部
        //保存到sp
        val updated = mGson.toJson(searchList)
        SPUtils.put("exam_search_history", updated)
        // postValue is used because searchExam calls this from the IO coroutine.
        _searchHistory.postValue(searchList)
    }

    /**
     * 清空sp中的查询记录
     */
    fun clearSearch() {
        SPUtils.remove("exam_search_history")
        _searchHistory.postValue(arrayListOf())
    }

    fun searchExam(keyWord: String, organCode: String, pageNum: Int) {
        launchOnIO {
            //保存查询记录
            saveSearchHistory(keyWord)

            searchKey = keyWord
            mRp.searchExam(keyWord, organCode, pageNum)
                .onStart { showLoading(true) }
                .onCompletion { showLoading(false) }
                .collect {
                    when (it) {
                        is ApiResult.Success -> {
                            // A success whose nested data is null posts nothing, so observers keep
                            // the previous result.
                            it.data?.data?.let { res ->
                                _search.postValue(res)
                            }
                        }

                        is ApiResult.Failure -> {
                            showToast(it.errorMsg)
                        }
                    }
                }

        }
    }

    // 从缓存中读取搜索历史
    fun getSearchHistory() {
        val json = SPUtils.getString("exam_search_history")
        val searchList: ArrayList<String> = if (json != null)
            mGson.fromJson(json, object : TypeToken<ArrayList<String>>() {}.type)
        else
            ArrayList()
        // Same parsing as in saveSearchHistory, so both read the list in the same format.
        _searchHistory.postValue(searchList)
    }

}
