/*
 * Backs an online clinic settings screen: it loads a service's current settings, changes its
 * switch and limits, and adds, deletes and lists the doctor's illness tags. Each public method
 * starts a coroutine through launchOnIO, collects one repository Flow, and turns each ApiResult
 * into a toast and/or a LiveData post. Every call except getIllnessTag shows a loading indicator
 * from onStart to onCompletion. Adding or deleting a tag calls getIllnessTag again on success, so
 * the tag list follows the server.
 */
package com.dy120.module.work.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dy120.lib.base.extra.launchOnIO
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.entity.work.QueryOnlineClinicRes
import com.dy120.module.work.repository.WorkRepository

import com.dy120.lib.network.ApiResult

import java.util.ArrayList

import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class OnlineClinicManagerVm(private val mRp: WorkRepository) : BaseViewModel() {

    /**
     * Holds the last loaded settings; it keeps its old value when a load fails or returns a null
     * body.
     */
    private val _data = MutableLiveData<QueryOnlineClinicRes>()
    val data: LiveData<QueryOnlineClinicRes> = _data

    /**
     * Every post to this list ends with the "添加标签" entry, including after a failure.
     */
    private val _illness = MutableLiveData<ArrayList<String>>()
    val illness: LiveData<ArrayList<String>> = _illness

    /**
     * Gets a post after every update call: true on success, false on failure.
     */
    private val _upstateResult = MutableLiveData<Boolean>()
    val upstateResult: LiveData<Boolean> = _upstateResult

    /**
     * 添加擅长疾病标签
     */
    fun addIllnessTag(tagName: String) {
        launchOnIO {
            mRp.addIllnessTag(tagName)
                .onStart {
                    showLoading(true)
                }
                .onCompletion {
                    showLoading(false)
                }
                .collect {
                    when (it) {
                        is ApiResult.Success -> {
                            showToast("添加标签成功")
                            // The refresh runs in its own coroutine without the loading indicator,
                            // so the collect here ends at once.
                            getIllnessTag()
                        }
                        is ApiResult.Failure -> {
                            showToast(it.errorMsg)
                        }
                    }
                }
        }
    }

    /**
     * 删除擅长疾病标签
     */
    fun delIllnessTag(tagName: String) {
        launchOnIO {
            mRp.delIllnessTag(tagName).onStart {
                showLoading(true)
            }.onCompletion {
                showLoading(false)
            }.collect {
                when (it) {
                    is ApiResult.Success -> {
                        // getIllnessTag only launches a new coroutine, so the toast below still
                        // shows right away even though it comes after the refresh.
                        getIllnessTag()
                        showToast("删除标签成功")
                    }

                    is ApiResult.Failure -> {
                        showToast(it.errorMsg)
                    }
                }
            }
        }
    }

    /**
     * 获取擅长疾病标签
     */
    fun getIllnessTag() {
        launchOnIO {
            mRp.getIllnessTag().collect {
                when (it) {
                    is ApiResult.Success -> {
                        // The entry is added to the list the response returned, not to a copy; if
                        // the body or list is null, nothing is posted and observers keep the
                        // earlier list.
                        it.data?.data?.let { list ->
                            list.add("添加标签")
                            _illness.postValue(list)
                        }
                    }

                    is ApiResult.Failure -> {
                        // On failure, observers get a one-item list that holds only the entry.
                        _illness.postValue(arrayListOf("添加标签"))
                    }
                }
            }
        }
    }

    /**
     * 查询服务开通情况
     */
    fun getOnlineClinicInfo(organId: String, serveId: String) {
        launchOnIO {
            mRp.getOnlineClinicInfo(organId, serveId)
                .onStart {
                    showLoading(true)
                }
                .onCompletion {
                    showLoading(false)
                }
                .collect {
                    when (it) {
                        is ApiResult.Success -> {
                            // A success with a null body posts nothing.
                            if (it.data?.data != null) {
                                _data.postValue(it.data.data)
                            }
                        }
                        is ApiResult.Failure -> {
                            showToast(it.errorMsg)
                        }
                    }
                }
        }
    }

    /**
     * 修改服务开关
     */
    fun updateDoctorServiceState(
        organId: String,
        serviceId: String,
        status: Int,
        dailyLimit: Int?,
        numLimit: Int?
    ) {
        launchOnIO {
            // A null dailyLimit or numLimit is passed to the repository unchanged.
            mRp.updateDoctorServiceState(organId, serviceId, status, dailyLimit, numLimit)
                .onStart {
                    showLoading(true)
                }
                .onCompletion {
                    showLoading(false)
                }
                .collect {
                    when (it) {
                        is ApiResult.Success -> {
                            showToast("修改成功")
                            _upstateResult.postValue(true)
                        }
                        is ApiResult.Failure -> {
                            showToast(it.errorMsg)
                            _upstateResult.postValue(false)
                        }
                    }
                }
        }
    }


}
