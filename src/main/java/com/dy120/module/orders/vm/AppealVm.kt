/*
 * Submits an appeal and loads an admission record through OrdersRepository, collecting each
 * repository flow on an IO coroutine. A failure result in either path shows its error message as a
 * toast. A successful appeal toasts, closes the page and posts true on the "updateMyOrderList"
 * event channel so a listener can refresh. A loaded admission is published through a read-only
 * LiveData.
 */
package com.dy120.module.orders.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.entity.diagnosis.AdmissionBean
import com.dy120.module.orders.repository.OrdersRepository
import com.jeremyliao.liveeventbus.LiveEventBus

import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class AppealVm(private val mRp: OrdersRepository) : BaseViewModel() {

    fun addAppeal(admId: String, content: String, servType: Int) {
        launchOnIO {
            // onStart shows the loading state before the first emission, and onCompletion hides it
            // whether the flow ends normally or with an error.
            mRp.addAppeal(admId, content, servType)
                .onStart { showLoading(true) }
                .onCompletion { showLoading(false) }
                .collect {
                    when (it) {
                        is ApiResult.Failure -> {
                            showToast(it.errorMsg)
                        }
                        is ApiResult.Success -> {
                            showToast("申诉提交成功")
                            finishPage()
                            // Subscribers must listen on this exact key and type to receive the
                            // refresh signal.
                            LiveEventBus.get<Boolean>("updateMyOrderList").post(true)
                        }
                    }
                }
        }
    }


    /**
     * This is the private mutable holder; observers see it only through admission.
     */
    private val _admission = MutableLiveData<AdmissionBean>()
    val admission: LiveData<AdmissionBean> = _admission

    fun getAdmission(admId: String) {
        launchOnIO {
            mRp.findAdmissionRecord(admId).collect {
                when (it) {
                    is ApiResult.Failure -> {
                        showToast(it.errorMsg)
                    }
                    is ApiResult.Success -> {
                        // The result's data wraps a response whose data is the bean. If either is
                        // null, nothing is posted and observers keep the previous value. postValue
                        // is used because collection runs off the main thread.
                        it.data?.data?.let {data ->
                            _admission.postValue(data)
                        }

                    }
                }

            }
        }
    }
}
