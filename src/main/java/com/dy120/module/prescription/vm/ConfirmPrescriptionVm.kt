/*
 * View model for confirming a prescription: it loads an admission record, verifies a list of CA
 * IDs one at a time, submits drug advice with a summed total price, and saves medicines as a
 * template. Each result is exposed through a read-only LiveData getter backed by a private mutable
 * field. verifyCa fills a queue that postVerify polls one ID at a time. verify calls postVerify
 * again only after a failure or after its retries run out, so a success posts its result and
 * leaves the next ID for a later postVerify call.
 */
package com.dy120.module.prescription.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.entity.diagnosis.AdmissionBean
import com.dy120.module.entity.prescribe.Medicine
import com.dy120.module.entity.prescribe.VerifyCARes
import com.dy120.module.prescription.repository.WesternMedicineRepository
import com.jeremyliao.liveeventbus.LiveEventBus
import java.math.BigDecimal
import java.util.LinkedList
import java.util.Queue
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class ConfirmPrescriptionVm(private val mRp: WesternMedicineRepository) : BaseViewModel() {

    private val _admission = MutableLiveData<AdmissionBean>()
    private val admission: LiveData<AdmissionBean> = _admission

    fun getAdmission(): LiveData<AdmissionBean> {
        return admission
    }

    fun getAdmissionRecord(admId: String) {
        launchOnIO {
            mRp.admissionFindById(admId).collect {
                when (it) {
                    is ApiResult.Success -> {
                        // Only a non-null inner payload is posted, so a missing payload leaves the
                        // previous admission value in place.
                        it.data?.data?.let { admission ->
                            _admission.postValue(admission)
                        }
                    }

                    is ApiResult.Failure -> showToast(it.errorMsg)
                }

            }
        }
    }

    private val _caRes = MutableLiveData<VerifyCARes?>()
    private val caRes: LiveData<VerifyCARes?> = _caRes

    fun getCaRes(): LiveData<VerifyCARes?> {
        return caRes
    }

    private val _mosDrugIds = MutableLiveData<List<String>?>()
    private val mosDrugIds: LiveData<List<String>?> = _mosDrugIds

    fun getMosDrugIds(): LiveData<List<String>?> {
        return mosDrugIds
    }

    private val _signComplete = MutableLiveData<Boolean>()
    private val signComplete: LiveData<Boolean> = _signComplete

    fun getSignComplete(): LiveData<Boolean> {
        return signComplete
    }

    /**
     * Pending IDs for verification; it stays null until verifyCa runs.
     */
    private var mQueueTask: Queue<String>? = null
    fun postVerify() {
        // A null or drained queue sends no request and reports signing as complete.
        if (null == mQueueTask || mQueueTask!!.isEmpty()) {
            _signComplete.postValue(true)
            return
        }
        val item = mQueueTask!!.poll()
        launchOnIO {
            showLoading(true, "查询中...")
            // Each polled ID waits 3 seconds before its first verification request.
            delay(3000)
            item?.let { verify(it) }

            showLoading(false)
        }

    }


    fun verifyCa(ids: List<String>) {
        // Replaces any earlier queue, so an empty list makes postVerify report completion at once.
        mQueueTask = LinkedList(ids)
        postVerify()
    }

    /**
     * count is the number of attempts left, and a code of "1" means success. With the default of
     * 3, attempts run at counts 3, 2 and 1, with 3 seconds between them. After the third non-"1"
     * answer, the message is shown and the next ID is polled. An ApiResult.Failure moves on at
     * once, without retrying.
     */
    private fun verify(id: String, count: Int = 3) {
        launchOnIO {
            mRp.verify(id).collect {
                if (it is ApiResult.Success) {
                    if ("1" == it.data?.code) {
                        _caRes.postValue(it.data!!.data)
                    } else {
                        if (count == 1) {
                            showToast(it.data?.message ?: "未知错误")
                            postVerify()
                        } else launchOnIO {
                            showLoading(true, "查询中...")
                            delay(3000)
                            verify(id, count - 1)
                            showLoading(false)

                        }
                    }
                } else if (it is ApiResult.Failure) {
                    showToast(it.errorMsg)
                    postVerify()
                }
            }
        }
    }

    fun obtainDrugAdvice(admId: String, remark: String?, medicines: MutableList<Medicine>) {
        launchOnIO {
            // Prices are summed as BigDecimal built from their string form, so 12.5 and 3.25 total
            // "15.75".
            var totalPrice = BigDecimal("0")
            medicines.forEach { item ->
                item.diseasesType = item.diseaseId
                item.diseaseId
                item.diseasesNameOf = item.diseasesNameOf
                item.itemCode = item.drugCode
                // Of the stores with drugStatus "1", the one with the lowest priority value is
                // used. This gives null when storeList is null or no store qualifies.
                item.storeCode = item.storeList?.filter { it.drugStatus == "1" }
                    ?.minByOrNull { it.priority }?.storeCode

                // Each medicine is changed in place before the list is sent.
                item.organCode = LoginHelper.getOrganCode()
                totalPrice = totalPrice.add(BigDecimal(item.totalPrice.toString()))
            }
            mRp.obtainDrugAdvice(admId, totalPrice.toString(), remark, medicines).onStart {
                showLoading(true)
            }.onCompletion {
                showLoading(false)
            }.collect {
                if (it is ApiResult.Success) {
                    // Posts null if the response has no payload.
                    _mosDrugIds.postValue(it.data?.data?.mosDrugIds)
                } else if (it is ApiResult.Failure) {
                    showToast(it.errorMsg)
                }
            }
        }
    }

    /**
     * 保存模板
     */
    fun save2Template(templateName: String, medicine: MutableList<Medicine>) {
        launchOnIO {
            mRp.save2Template(templateName, medicine).onStart {
                showLoading(true)
            }.onCompletion {
                showLoading(false)
            }.collect {
                if (it is ApiResult.Success) {
                    showToast("保存模板成功")
                    // Tells subscribers to the "refreshMedicineTemplate" key that the template
                    // list has changed.
                    LiveEventBus.get<Boolean>("refreshMedicineTemplate").post(true)
                } else if (it is ApiResult.Failure) {
                    showToast(it.errorMsg)
                }
            }
        }
    }
}
