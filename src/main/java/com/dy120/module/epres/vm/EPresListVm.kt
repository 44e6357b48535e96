/*
 * Loads the prescription list and prescription counts from EPresRepository in coroutines launched
 * with launchOnIO, and publishes successful payloads through read-only LiveData that observers
 * watch. A failure result shows its error message as a toast. Only the list query shows and hides
 * the loading indicator.
 */
package com.dy120.module.epres.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.entity.emr.PresNumBean
import com.dy120.module.entity.emr.QueryPresListRes
import com.dy120.module.epres.repository.EPresRepository
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class EPresListVm(private val mRp: EPresRepository): BaseViewModel() {

    /**
     * Updated with postValue, not setValue, because results are collected off the main thread.
     */
    private val _presList = MutableLiveData<QueryPresListRes>()
    val presList: LiveData<QueryPresListRes> = _presList

    private val _presNum = MutableLiveData<List<PresNumBean>>()
    val presNum: LiveData<List<PresNumBean>> = _presNum

    /**
     * 处方列表
     */
    fun queryPreList(
        index: Int,
        statusList: MutableList<Int>?
    ) {
        launchOnIO {
            mRp.queryPreList(index, statusList).onStart {
                // onCompletion also runs when the flow fails or is cancelled, so the loading
                // indicator is hidden on every path.
                showLoading(true)
            }.onCompletion { showLoading(false) }.collect {
                if (it is ApiResult.Success) {
                    // A success whose nested data is null posts nothing, so observers keep the
                    // previous list.
                    it.data?.data?.apply {
                        _presList.postValue(this)
                    }
                } else if (it is ApiResult.Failure) {
                    showToast(it.errorMsg)
                }

            }
        }
    }

    /**
     * 处方数量
     */
    fun queryPresNum() {
        launchOnIO {
            // Same handling as queryPreList, but with no loading indicator.
            mRp.queryPresNum().collect {
                if (it is ApiResult.Success) {
                    it.data?.data?.apply {
                        _presNum.postValue(this)
                    }
                } else if (it is ApiResult.Failure) {
                    showToast(it.errorMsg)
                }

            }
        }
    }
}
