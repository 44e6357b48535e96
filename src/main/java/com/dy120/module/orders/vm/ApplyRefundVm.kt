/*
 * Backs a refund application screen: it loads an order's detail and a list of refund reasons into
 * LiveData for the view to observe, and submits a refund either as separate fields or as an audit
 * request object. Each public method starts a coroutine through launchOnIO, collects one
 * repository flow and branches on ApiResult, and a Failure only shows its error message as a
 * toast. On success, both submit paths show a toast, post true under the "updateMyOrderList" event
 * key, then finish the page.
 */
package com.dy120.module.orders.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.entity.patient.OrderDetailRes
import com.dy120.module.entity.patient.RequestRefundAuditReq
import com.dy120.module.orders.repository.OrdersRepository
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class ApplyRefundVm(private val mRp: OrdersRepository) : BaseViewModel() {


    /**
     * Written with postValue from inside the launched coroutine, so the view only ever sees the
     * read-only orderDetail.
     */
    private val _orderDetail = MutableLiveData<OrderDetailRes>()
    val orderDetail: LiveData<OrderDetailRes> = _orderDetail

    private val _refundReason = MutableLiveData<List<String>>()
    val refundReason: LiveData<List<String>> = _refundReason

    fun queryOrderDetail(admId: String) {
        launchOnIO {
            mRp.queryOrderDetail(admId)
                .onStart { showLoading(true) }
                .onCompletion { showLoading(false) }
                .collect {
                    when (it) {
                        is ApiResult.Success -> {
                            // Only the inner data is published; a Success whose body or inner data
                            // is null posts nothing, so observers keep the last detail.
                            it.data?.data?.let { res ->
                                _orderDetail.postValue(res)
                            }
                        }

                        is ApiResult.Failure -> showToast(it.errorMsg)
                    }
                }
        }
    }

    fun queryRefundReason() {
        launchOnIO {
            // Unlike the other three calls, this request has no onStart or onCompletion, so no
            // loading indicator is shown while reasons load.
            mRp.queryRefundReason()
                .collect {
                    when (it) {
                        is ApiResult.Success -> {
                            it.data?.data?.let { res ->
                                _refundReason.postValue(res)
                            }
                        }

                        is ApiResult.Failure -> showToast(it.errorMsg)
                    }
                }
        }
    }

    fun requestRefund(admissionId: String, reason: String, remark: String?) {
        launchOnIO {
            mRp.requestRefund(admissionId, reason, remark)
                .onStart { showLoading(true) }
                .onCompletion { showLoading(false) }
                .collect {
                    when (it) {
                        is ApiResult.Success -> {
                            showToast("申请退款成功")
                            // Posted before finishPage, so anything subscribed to this key hears
                            // of the refund even as this page closes.
                            LiveEventBus.get<Boolean>("updateMyOrderList").post(true)
                            finishPage()
                        }

                        is ApiResult.Failure -> showToast(it.errorMsg)
                    }
                }
        }

    }

    /**
     * Same success and failure handling as requestRefund, but it sends a request object built by
     * the caller instead of separate fields.
     */
    fun requestRefundAudit(req: RequestRefundAuditReq) {
        launchOnIO {
            mRp.requestRefundAudit(req)
                .onStart { showLoading(true) }
                .onCompletion { showLoading(false) }
                .collect {
                    when (it) {
                        is ApiResult.Success -> {
                            showToast("申请退款成功")
                            LiveEventBus.get<Boolean>("updateMyOrderList").post(true)
                            finishPage()
                        }

                        is ApiResult.Failure -> showToast(it.errorMsg)
                    }
                }
        }
    }
}
