/*
 * Backs a patient group screen that loads a group's details, renames the group and deletes it
 * through PatientRepository. Each action collects a repository flow of ApiResult values in a
 * launchOnIO coroutine. Successes go to LiveData or to base-class effects, and failures are shown
 * as toasts. Rename and delete show a loading indicator, and on success they post true on the
 * "unreadPatientManagerGroup" event bus channel so other subscribers can refresh.
 */
package com.dy120.module.home.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.entity.patient.GroupDetailRes
import com.dy120.module.home.repository.PatientRepository
import com.jeremyliao.liveeventbus.LiveEventBus

import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class PatientGroupMemberVm(private val mRp: PatientRepository) : BaseViewModel() {

    private val _groupList = MutableLiveData<GroupDetailRes>()

    val groupList: LiveData<GroupDetailRes> = _groupList

    private val _updateGroupName = MutableLiveData<String>()

    val updateGroupName: LiveData<String> = _updateGroupName

    fun getGroupDetails(groupId: String) {
        launchOnIO {
            mRp.getGroupDetails(groupId).collect {
                when (it) {
                    is ApiResult.Success -> {
                        // Both the result's data and its inner data may be null, and then nothing
                        // is posted and no toast is shown, so observers keep the previous value.
                        it.data?.data?.let {
                            _groupList.postValue(it)
                        }
                    }
                    is ApiResult.Failure -> {
                        showToast(it.errorMsg)
                    }
                }
            }
        }

    }

    fun updateGroup(groupId: String, newName: String) {
        launchOnIO {
            // onStart and onCompletion bracket the collection, so the indicator is hidden whether
            // the flow succeeds, fails or is cancelled.
            mRp.updateGroup(groupId, newName).onStart {
                showLoading(true)
            }.onCompletion {
                showLoading(false)
            }.collect {
                when (it) {
                    is ApiResult.Success -> {
                        // Posts the name the caller sent, not a name read back from the response.
                        _updateGroupName.postValue(newName)
                        LiveEventBus.get<Boolean>("unreadPatientManagerGroup").post(true)

                    }
                    is ApiResult.Failure -> {
                        showToast(it.errorMsg)
                    }
                }
            }
        }

    }

    fun deleteGroup(groupId: String){
        launchOnIO {
            mRp.deleteGroup(groupId).onStart {
                showLoading(true)
            }.onCompletion {
                showLoading(false)
            }.collect{
                when(it){
                    is ApiResult.Success -> {
                        showToast("删除群组成功")
                        finishPage()
                        LiveEventBus.get<Boolean>("unreadPatientManagerGroup").post(true)


                    }
                    is ApiResult.Failure -> {
                        showToast(it.errorMsg)
                    }
                }
            }
        }
    }
}
