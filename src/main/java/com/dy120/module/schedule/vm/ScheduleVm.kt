/*
 * Exposes a doctor's schedule data to the UI. Each public method collects one ScheduleRepository
 * flow inside launchOnIO. An ApiResult.Success becomes a postValue on a private MutableLiveData,
 * and an ApiResult.Failure becomes a toast. Every method except getScheduleWaitReceive wraps its
 * request in showLoading(true) and showLoading(false) through onStart and onCompletion. Observers
 * see only the read-only LiveData views, and successful accept and refuse calls both chain into
 * getScheduleWaitReceive so the waiting-patient count is fetched again after each change.
 */
package com.dy120.module.schedule.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.entity.BaseResponse
import com.dy120.module.entity.home.WaitReceiveRes
import com.dy120.module.entity.receviceoder.ReceiveOrderRes
import com.dy120.module.entity.receviceoder.RefuseTagsRes
import com.dy120.module.entity.schedule.QueryScheduleListRes
import com.dy120.module.entity.schedule.ScheduleList
import com.dy120.module.schedule.repository.ScheduleRepository

import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class ScheduleVm(private val mRp: ScheduleRepository) : BaseViewModel() {

    //今日排班
    private val _todayList = MutableLiveData<List<ScheduleList>?>()
    val todayList: LiveData<List<ScheduleList>?> get() = _todayList

    //预约排班
    private val _appointmentList = MutableLiveData<List<ScheduleList>?>()
    val appointmentList: LiveData<List<ScheduleList>?> get() = _appointmentList

    //接诊
    private val _receiveResult = MutableLiveData<ReceiveOrderRes>()
    val receiveResult: LiveData<ReceiveOrderRes> = _receiveResult

    //拒绝原因
    private val _refuseTags = MutableLiveData<List<RefuseTagsRes>>()
    val refuseTags: LiveData<List<RefuseTagsRes>> get() = _refuseTags

    /**
     * Pairs the list index supplied by the caller with true. Only a success posts here, so a
     * failed refusal leaves the value unchanged and observers get no new emission.
     */
    private val _refuseResult = MutableLiveData<Pair<Int, Boolean>>()
    val refuseResult: LiveData<Pair<Int, Boolean>> = _refuseResult

    //待接诊人数、
    private val _scheduleReceive = MutableLiveData<WaitReceiveRes>()
    val scheduleReceive: LiveData<WaitReceiveRes> get() = _scheduleReceive

    /**
     * 接单
     */
    fun docReceiveOrder(admId: String) {
        launchOnIO {
            mRp.docReceiveOrder(admId)
                .onStart { showLoading(true) }
                .onCompletion { showLoading(false) }
                .collect {
                    // Any ApiResult other than Success or Failure is ignored here and in every
                    // handler below.
                    when (it) {
                        is ApiResult.Success -> {
                            // If the envelope or its payload is null, nothing is posted and
                            // observers keep the previous receive result, but the count refresh
                            // below still runs.
                            it.data?.data?.also { b ->
                                _receiveResult.postValue(b)
                            }

                            //重新获取数据
                            getScheduleWaitReceive()
                        }

                        is ApiResult.Failure -> showToast(it.errorMsg)
                        else -> {}
                    }
                }
        }
    }

    /**
     * 获取排班待接诊人数、
     */
    fun getScheduleWaitReceive() {
        // No showLoading is attached here, so this refresh runs without the loading indicator,
        // including when it is chained from docReceiveOrder or refuseAdm. Because it starts a
        // separate launchOnIO, it is not tied to the caller's onCompletion.
        launchOnIO {
            mRp.getScheduleWaitReceive()
                .collect {
                    when (it) {
                        is ApiResult.Success -> {
                            // A null payload is skipped, so the last posted waiting count stays in
                            // place.
                            it.data?.data?.also { b ->
                                _scheduleReceive.postValue(b)
                            }
                        }

                        is ApiResult.Failure -> {
                            showToast(it.errorMsg)
                        }

                        else -> {}
                    }
                }
        }
    }

    /**
     * 预约排班
     */
    fun queryAppointmentSchedule(pageNum: Int) {

        launchOnIO {
            mRp.queryAppointmentSchedule(pageNum)
                .onStart { showLoading(true) }
                .onCompletion { showLoading(false) }
                .collect {
                    when (it) {
                        is ApiResult.Success -> {
                            // Unlike the receive and tag handlers, a null envelope or list is
                            // posted as null rather than skipped, so observers always get an
                            // emission. pageNum is only forwarded to the repository, so combining
                            // pages is left to the observer.
                            _appointmentList.postValue(it.data?.data?.list)
                        }

                        is ApiResult.Failure -> {
                            showToast(it.errorMsg)
                            // Posting null after the toast gives observers an emission they can
                            // tell apart from an empty list.
                            _appointmentList.postValue(null)
                        }

                        else -> {}
                    }

                }
        }
    }

    /**
     * 获取当天排班
     */
    fun queryTodaySchedule(pageNum: Int) {

        launchOnIO {
            mRp.queryTodaySchedule(pageNum)
                .onStart { showLoading(true) }
                .onCompletion { showLoading(false) }
                .collect {
                    when (it) {
                        is ApiResult.Success -> {
                            // This works the same way as the appointment query: the list is posted
                            // even when it is null.
                            _todayList.postValue(it.data?.data?.list)
                        }

                        is ApiResult.Failure -> {
                            showToast(it.errorMsg)
                            // As with appointments, a failure posts null so observers are told the
                            // load ended without data.
                            _todayList.postValue(null)
                        }

                        else -> {}
                    }

                }
        }
    }

    /**
     * 拒绝接诊
     */
    fun refuseAdm(index: Int, admId: String, doctorId: String, message: String, refuseTagId: String) {
        // index is not sent to the repository. It only tags the refuseResult emission so the
        // observer can find the refused row.
        launchOnIO {
            mRp.refuseAdm(admId, doctorId, message, refuseTagId)
                .onStart { showLoading(true) }
                .onCompletion { showLoading(false) }
                .collect {
                    when (it) {
                        is ApiResult.Success -> {
                            _refuseResult.postValue(Pair(index, true))

                            //重新获取待接诊人数
                            getScheduleWaitReceive()
                        }

                        is ApiResult.Failure -> {
                            showToast(it.errorMsg)
                        }

                        else -> {}
                    }
                }
        }
    }

    /**
     *  获取拒绝标签
     */
    fun getRefuseTags(organCode: String, doctorType: Int) {
        launchOnIO {
            mRp.getRefuseTags(organCode, doctorType)
                .onStart { showLoading(true) }
                .onCompletion { showLoading(false) }
                .collect {
                    when (it) {
                        is ApiResult.Success -> {
                            // A null tag list is skipped, so a previously loaded set of tags stays
                            // visible.
                            it.data?.data?.also { b -> _refuseTags.postValue(b) }
                        }

                        is ApiResult.Failure -> {
                            showToast(it.errorMsg)
                        }

                        else -> {}
                    }
                }

        }

    }
}
