/*
 * Runs order-related requests for a doctor through the repository and hands each outcome to
 * observers as LiveData. Each public method starts a coroutine with launchOnIO and collects the
 * repository's flow of ApiResult values. A Success posts its payload into a private
 * MutableLiveData that is exposed as read-only LiveData, and a Failure shows its errorMsg with
 * showToast. Accepting, refusing, patient lookup and refuse-tag loading also show a loading
 * indicator around the request. The methods share no state beyond their LiveData and need no call
 * order.
 */
package com.dy120.module.orders.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.entity.home.AdvisoryRecord
import com.dy120.module.entity.receviceoder.MedicalHistoryRes
import com.dy120.module.entity.receviceoder.QueryPatInfoRes
import com.dy120.module.entity.receviceoder.ReceiveOrderRes
import com.dy120.module.entity.receviceoder.RefuseTagsRes
import com.dy120.module.orders.repository.OrdersRepository
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Every request goes through mRp, and showLoading and showToast come from BaseViewModel.
 */
class ReceiveListVm(private val mRp: OrdersRepository) : BaseViewModel() {

    private val _receiveList = MutableLiveData<List<AdvisoryRecord>>()
    /**
     * Each private/public pair lets only this class write while the UI observes the read-only
     * view.
     */
    val receiveList: LiveData<List<AdvisoryRecord>> = _receiveList

    private val _receiveResult = MutableLiveData<ReceiveOrderRes>()
    val receiveResult: LiveData<ReceiveOrderRes> = _receiveResult

    //获取拒绝原因列表
    private val _refuseTags = MutableLiveData<List<RefuseTagsRes>>()
    val refuseTags: LiveData<List<RefuseTagsRes>> = _refuseTags

    //拒绝结果
    private val _refuseResult = MutableLiveData<Boolean>()
    val refuseResult: LiveData<Boolean> = _refuseResult

    private val _patientInfo = MutableLiveData<QueryPatInfoRes>()
    val patientInfo: LiveData<QueryPatInfoRes> = _patientInfo
    private val _medicalHistoryRes = MutableLiveData<MedicalHistoryRes>()
    val medicalHistoryRes: LiveData<MedicalHistoryRes> = _medicalHistoryRes
    /**
     * 医生接单
     * @param admId 病历id
     */
    fun docReceiveOrder(admId: String) {
        // Collection runs inside launchOnIO, so results are sent with postValue, which LiveData
        // accepts from a non-main thread.
        launchOnIO {
            mRp.docReceiveOrder(admId)
                .onStart {
                    showLoading(true)
                }
                .onCompletion {
                    // onCompletion runs when the flow ends normally, throws or is cancelled, so
                    // the loading indicator set in onStart is cleared in each case.
                    showLoading(false)
                }
                .collect {
                    when (it) {
                        is ApiResult.Success -> {
                            // Both the response body and its inner data may be null, and then
                            // nothing is posted, so observers get no update and no toast.
                            it.data?.data?.let { it1 -> _receiveResult.postValue(it1) }
                        }
                        is ApiResult.Failure -> {
                            showToast(it.errorMsg)
                        }
                    }
                }

        }
    }

    /**
     * 获取医生接诊记录列表
     */
    fun getDocAdvisoryRecord(pageNum: Int) {
        launchOnIO {
            // This method has no onStart or onCompletion, so no loading indicator is shown while a
            // page loads.
            mRp.getDocAdvisoryRecord(pageNum)
                .collect {
                    when (it) {
                        is ApiResult.Success -> {
                            // Only the list for the requested pageNum is posted, so each call
                            // replaces the observed value rather than appending to earlier pages;
                            // a null list posts nothing.
                            it.data?.data?.list?.let { it1 -> _receiveList.postValue(it1) }
                        }
                        is ApiResult.Failure -> {
                            showToast(it.errorMsg)
                        }
                    }
                }
        }
    }

    /**
     * 诊间获取患者病史
     */
    fun getMedicalHistory(admId: String) {
        launchOnIO {
            mRp.getMedicalHistory(admId)
                .collect {
                    when (it) {
                        is ApiResult.Success -> {
                            // A null history payload is dropped silently.
                            it.data?.data?.let { it1 -> _medicalHistoryRes.postValue(it1) }
                        }
                        is ApiResult.Failure -> {
                            showToast(it.errorMsg)
                        }
                    }
                }
        }
    }

    /**
     * 拒绝接单
     */
    fun refuseAdm(admId: String, doctorId: String, message: String, refuseTagId: String) {
        launchOnIO {
            mRp.refuseAdm(admId, doctorId, message, refuseTagId)
                .onStart {
                    showLoading(true)
                }
                .onCompletion {
                    showLoading(false)
                }
                .collect {
                    when (it) {
                        is ApiResult.Success -> {
                            // The Success payload is ignored, and true is the only value ever
                            // posted here, so observers must treat any emission as a completed
                            // refusal.
                            _refuseResult.postValue(true)
                        }
                        is ApiResult.Failure -> {
                            showToast(it.errorMsg)
                        }
                    }
                }

        }
    }

    /**
     * 提醒接诊
     */
    fun remind(admId: String) {

        launchOnIO {
            // Remind posts no LiveData, so its only visible result is a toast on success or
            // failure.
            mRp.remind(admId)
                .collect {
                    when (it) {
                        is ApiResult.Success -> {
                            showToast("提醒成功")
                        }
                        is ApiResult.Failure -> {
                            showToast(it.errorMsg)
                        }
                    }
                }

        }
    }

    /**
     * 诊间-快速查询
     */
    fun getPatientInfo(doctorId: String, organId: String, patientId: String) {

        launchOnIO {
            mRp.getPatientInfo(doctorId, organId, patientId)
                .onStart {
                    showLoading(true)
                }
                .onCompletion {
                    showLoading(false)
                }
                .collect {
                    when (it) {
                        is ApiResult.Success -> {
                            // A null patient payload posts nothing, so an observer keeps the
                            // previous patient until a non-null result arrives.
                            it.data?.data?.let {it1-> _patientInfo.postValue(it1) }
                        }
                        is ApiResult.Failure -> {
                            showToast(it.errorMsg)
                        }
                    }
                }

        }
    }

    /**
     * 获取拒绝原因列表
     */
    fun getRefuseTags(organCode: String, doctorType: Int) {

        launchOnIO {
            mRp.getRefuseTags(organCode, doctorType)
                .onStart {
                    showLoading(true)
                }
                .onCompletion {
                    showLoading(false)
                }
                .collect {
                    when(it){
                        is ApiResult.Success -> {
                            // The loaded list of refuse reasons replaces any earlier value, and a
                            // null list leaves it unchanged.
                            it.data?.data?.let { it1 -> _refuseTags.postValue(it1) }
                        }
                        is ApiResult.Failure -> {
                            showToast(it.errorMsg)
                        }
                    }
                }

        }
    }
}
