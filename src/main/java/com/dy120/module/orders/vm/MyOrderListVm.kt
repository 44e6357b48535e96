/*
 * ViewModel that loads an order list screen's data into three LiveData lists: pages of orders come
 * from the repository as a Flow, while organization and service-type lists come straight from the
 * shared Api instance. Each load runs through launchOnIO and publishes with postValue. A failure
 * shows a toast; an order failure also posts null, while the other two lists keep their previous
 * values.
 */
package com.dy120.module.orders.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.api.Api
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.entity.receviceoder.OrderBean
import com.dy120.module.entity.receviceoder.OrganRes
import com.dy120.module.entity.receviceoder.QueryOrderListReq
import com.dy120.module.entity.receviceoder.ServTypeRes
import com.dy120.module.orders.repository.OrdersRepository

import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class MyOrderListVm(private val mRp: OrdersRepository) : BaseViewModel() {

    private val _orderList = MutableLiveData<List<OrderBean>>()
    val orderList: LiveData<List<OrderBean>> = _orderList
    private val _serTypeList = MutableLiveData<List<ServTypeRes>>()
    val servTypeList: LiveData<List<ServTypeRes>> = _serTypeList
    private val _organList = MutableLiveData<List<OrganRes>>()
    val organList: LiveData<List<OrganRes>> = _organList


    /**
     * Each call replaces the whole order list with the returned page rather than appending to it.
     */
    fun queryOrderList(pageNum: Int, req: QueryOrderListReq) {
        launchOnIO {
            mRp.queryOrderList(pageNum, req)
                .onStart {
                    showLoading(true)
                }
                .onCompletion {
                    // onCompletion runs whether the flow finishes normally, throws or is
                    // cancelled, so the loading indicator is hidden in every case.
                    showLoading(false)
                }
                .collect {
                    when (it) {
                        is ApiResult.Success -> {
                            // A null at any level of the nested response posts null, the same as
                            // on failure.
                            _orderList.postValue(it.data?.data?.list)
                        }
                        is ApiResult.Failure -> {
                            showToast(it.errorMsg)
                            // Observers of orderList must therefore accept a null list.
                            _orderList.postValue(null)
                        }
                    }
                }
        }
    }


    fun getOrganList() {
        launchOnIO {
            // 获取机构列表
            when (val pResult =
                Api.instance.api.getOrganList()) {
                is ApiResult.Success -> {
                    // A success with a null payload skips this block and leaves the earlier list
                    // in place.
                    pResult.data?.data?.apply {
                        _organList.postValue(this)
                    }
                }
                is ApiResult.Failure -> showToast(pResult.errorMsg)
            }

        }
    }

    fun getServTypeList() {
        launchOnIO {
            // 获取服务类型列表
            when (val pResult =
                Api.instance.api.getServTypeList()) {
                is ApiResult.Success -> {
                    // As with the organization list, a null payload posts nothing.
                    pResult.data?.data?.apply {
                        _serTypeList.postValue(this)
                    }
                }
                is ApiResult.Failure -> showToast(pResult.errorMsg)
            }

        }
    }

}
