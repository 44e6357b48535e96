/*
 * Loads and updates the work-management list for one organ through the repository, exposing
 * results only through read-only LiveData views of private MutableLiveData fields. getData posts
 * the notice text and a flattened list of services and team roles, while updateDoctorServiceState
 * reports which row changed and to what status. Both calls toggle loading around their flow and
 * turn failures into toasts.
 */
package com.dy120.module.work.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.entity.work.QueryActiveBusinessRes
import com.dy120.module.work.entity.WorkServiceBean
import com.dy120.module.work.repository.WorkRepository

import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class WorkManagerVm(private val mRp: WorkRepository) : BaseViewModel() {

    private val _data = MutableLiveData<MutableList<WorkServiceBean>>()
    val data: LiveData<MutableList<WorkServiceBean>> = _data

    private val _upstateResult = MutableLiveData<Boolean>()
    val upstateResult: LiveData<Boolean> = _upstateResult

    private val _notice = MutableLiveData<String?>()
    val notice: LiveData<String?> = _notice

    /**
     * Holds the caller's position paired with the requested status, so an observer can update just
     * that one row.
     */
    private val _closeOrOpenResult = MutableLiveData<Pair<Int, Int>>()
    val closeOrOpenResult: LiveData<Pair<Int, Int>> = _closeOrOpenResult

    /**
     * Services are added first, then team roles, and a null list adds nothing; for example, 2
     * services and 1 team role give 3 items, with only the last flagged isTeam.
     */
    private fun convert(it: QueryActiveBusinessRes) {
        val list = mutableListOf<WorkServiceBean>()
        it.serviceList?.forEach { s ->
            list.add(WorkServiceBean().apply {
                this.service = s
            })
        }
        it.teamRoleList?.forEach { s ->
            list.add(WorkServiceBean().apply {
                this.isTeam = true
                this.team = s
            })
        }

        _data.postValue(list)
    }

    /**
     * Only a Success posts to closeOrOpenResult, so on Failure observers see no change and keep
     * the row as it was.
     */
    fun updateDoctorServiceState(organId: String, serviceId: String, status: Int, position: Int) {
        launchOnIO {
            mRp.updateDoctorServiceState(organId, serviceId, status, null, null)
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
                            // The posted status is the one sent, not a value read back from the
                            // response.
                            _closeOrOpenResult.postValue(Pair(position, status))
                        }
                        is ApiResult.Failure -> {
                            showToast(it.errorMsg)
                        }
                    }
                }
        }
    }

    fun getData(organId: String) {
        // Loading is shown before launch and again by onStart, and onCompletion hides it whether
        // the flow ends normally or with an error.
        showLoading(true)
        launchOnIO {
            mRp.getData(organId)
                .onStart {
                    showLoading(true)
                }
                .onCompletion {
                    showLoading(false)
                }
                .collect {
                    when (it) {
                        is ApiResult.Success -> {
                            // When the response body is null, neither notice nor data is posted,
                            // so observers keep their previous values; failures show a toast
                            // with the error message.
                            it.data?.data?.let { data ->
                                _notice.postValue(data.notice)
                                convert(data)
                            }
                        }
                        is ApiResult.Failure -> {
                            showToast(it.errorMsg)
                        }
                    }
                }
        }
    }
}
