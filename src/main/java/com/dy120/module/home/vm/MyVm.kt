/*
 * Loads a doctor's order statistics for a time range and publishes them in two forms: the whole
 * response as LiveData, and its per-item service totals as chart points. launchOnIO runs the work,
 * and results go out with postValue. Loading is shown around the flow, and failures become a
 * toast.
 */
package com.dy120.module.home.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.entity.home.MyStatisticsRes
import com.dy120.module.entity.home.ReceiveCount
import com.dy120.module.home.repository.HomeRepository
import com.github.mikephil.charting.data.Entry
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class MyVm(private val mRp: HomeRepository) : BaseViewModel() {

    private var max: Int=0
    private var min: Int=0

    private val _statisticsData  = MutableLiveData<MyStatisticsRes>()
    val statisticsData: LiveData<MyStatisticsRes> get() = _statisticsData
    private val _chatData = MutableLiveData<ArrayList<Entry>>()
    val chatData: LiveData<ArrayList<Entry>> get() = _chatData

    private fun convertChatData(data: List<ReceiveCount>) {
        val list = arrayListOf<Entry>()
        // Each item's list position becomes the x value and its servTotal the y value, so totals
        // [3, 7] give points (0,3) and (1,7), while max and min are updated along the way.
        for (i in data.indices) {
            list.add(Entry(i.toFloat(), data[i].servTotal!!.toFloat()))
            if (max < data[i].servTotal!!) {
                max = data[i].servTotal!!
            }
            if (min > data[i].servTotal!!) {
                min = data[i].servTotal!!
            }
        }
        _chatData.postValue(list)
    }

    private fun postData(stats: MyStatisticsRes) {
        _statisticsData.postValue(stats)
        // The chart list is rebuilt only when the response carries this list, and otherwise just
        // the statistics are posted.
        stats.inquiryDocServTypeAndDateStatisticVo?.let {
            convertChatData(it)
        }
    }
    fun getDocReceiveOrderStatistics(timeRange: Int) {
        launchOnIO {
            mRp.getDocReceiveOrderStatistics(timeRange).onStart { showLoading(true) }.onCompletion { showLoading(false) }
                .collect {
                    when (it) {
                        is ApiResult.Failure -> showToast(it.errorMsg)
                        is ApiResult.Success ->  it.data?.let { res -> res.data?.let {  stats-> postData(stats) } }

                    }
                }
        }
    }

}
