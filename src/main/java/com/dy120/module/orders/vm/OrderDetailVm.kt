/*
 * Loads one order's details by admId and exposes them through orderDetail. queryOrderDetail runs
 * the repository flow on IO, with the loading indicator on from start to completion. A success
 * posts its nested data. A failure only shows a toast.
 */
package com.dy120.module.orders.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.entity.patient.OrderDetailRes
import com.dy120.module.orders.repository.OrdersRepository
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class OrderDetailVm(private val mRp: OrdersRepository): BaseViewModel() {
    internal val _orderDetail = MutableLiveData<OrderDetailRes>()
    val orderDetail : LiveData<OrderDetailRes> = _orderDetail

    fun queryOrderDetail(admId: String){
        launchOnIO {
            mRp.queryOrderDetail(admId)
                .onStart { showLoading(true) }
                .onCompletion { showLoading(false) }
                .collect {
                    if (it is ApiResult.Success) {
                        // A success with null inner data posts nothing, so observers keep the
                        // previous detail.
                        it.data?.data?.apply {
                            _orderDetail.postValue(this)
                        }
                    } else if (it is ApiResult.Failure) {
                        showToast(it.errorMsg)
                    }
                }
        }
    }
}
