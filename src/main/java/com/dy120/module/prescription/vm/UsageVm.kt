/*
 * Loads a medicine's dosage data through WesternMedicineRepository and turns it into a total
 * number of packages to dispense, publishing results through LiveData for the screen to observe.
 * Each query collects a repository flow inside launchOnIO, wraps it in showLoading calls and
 * reports failures through showToast. getLastDosage feeds its result straight into
 * calculateMedicineAmount, which can also be called on its own after fields change. State is
 * shared only through the four LiveData pairs, each written here with postValue and exposed
 * through a read-only view.
 */
package com.dy120.module.prescription.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dy120.lib.base.extra.isNotNullOrEmpty
import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.entity.prescribe.DosageRes
import com.dy120.module.entity.prescribe.MeasureBean
import com.dy120.module.entity.prescribe.Medicine
import com.dy120.module.prescription.repository.WesternMedicineRepository
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 用法用量信息Model
 * @property mRp WesternMedicineRepository
 */
class UsageVm(private val mRp: WesternMedicineRepository) : BaseViewModel() {

    /** 是否可以下一步，计算完药品总量后设为true */
    private val _canSubmit = MutableLiveData<Boolean>()
    /**
     * Only calculateMedicineAmount writes this, and only ever with true, so once one computation
     * succeeds it stays true.
     */
    val canSubmit: LiveData<Boolean> = _canSubmit

    /** 最后一次的用法用量 */
    private val _lastMedicine = MutableLiveData<Medicine>()
    val lastMedicine: LiveData<Medicine> = _lastMedicine

    /** 药品数量 */
    private val _medicineAmount = MutableLiveData<Int>()
    /**
     * A whole number of packages, always rounded up; posted right after canSubmit.
     */
    val medicineAmount: LiveData<Int> = _medicineAmount

    /** 药品用法用量信息 */
    private val _dosageRes = MutableLiveData<DosageRes>()
    val dosageRes: LiveData<DosageRes> = _dosageRes

    /**
     * 查询最后一次用法用量
     */
    fun getLastDosage(medicine: Medicine) {
        launchOnIO {
            // drugId must be set, since !! throws otherwise; a Success with null data posts
            // nothing and leaves earlier values in place.
            mRp.getLastDosage(medicine.drugId!!).onStart { showLoading(true) }.onCompletion { showLoading(false) }
                .collect { rStr ->
                    if (rStr is ApiResult.Failure) {
                        showToast(rStr.errorMsg)
                    } else if (rStr is ApiResult.Success) {
                        rStr.data?.data?.let {
                            // copyMedicine overwrites the caller's own Medicine in place, so the
                            // posted value is the same instance that was passed in.
                            _lastMedicine.postValue(medicine.copyMedicine(it))
                            calculateMedicineAmount(it) // 计算数量
                        }
                    }
                }
        }
    }

    /**
     * 查询用法用量信息
     */
    fun queryDosage(drugCode: String, organCode: String) {
        launchOnIO {
            mRp.queryDosage(drugCode, organCode).onStart { showLoading(true) }.onCompletion { showLoading(false) }
                .collect { rStr ->
                    if (rStr is ApiResult.Failure) {
                        showToast(rStr.errorMsg)
                    } else if (rStr is ApiResult.Success) {
                        rStr.data?.data?.let {
                            // Unlike getLastDosage, this only publishes the options and does not
                            // recompute the amount.
                            _dosageRes.postValue(it)
                        }
                    }
                }
        }
    }

    /**
     * 将other的用法用量字段复制到当前药品
     * @param other 来源药品实体对象
     * @return Medicine 处理后的当前药品
     */
    private fun Medicine.copyMedicine(other: Medicine): Medicine {
        measureUnit = other.measureUnit
        measureUnitId = other.measureUnitId
        measureNum = other.measureNum
        singleDose = other.singleDose
        usageDesc = other.usageDesc
        usageCode = other.usageCode
        usageId = other.usageId
        frequencyDesc = other.frequencyDesc
        frequencyCode = other.frequencyCode
        frequencyId = other.frequencyId
        // The amount is worked out from these; without them no later edit recomputes it.
        frequencyFraction = other.frequencyFraction
        frequencyRate = other.frequencyRate
        frequencyFactor = other.frequencyFactor
        firstDayTimes = other.firstDayTimes
        duration = other.duration
        reasonDesc = other.reasonDesc
        reasonCode = other.reasonCode
        reasonId = other.reasonId
        docRemark = other.docRemark
        // amount carries the last saved total; calculateMedicineAmount publishes its result
        // through medicineAmount and does not write it back here.
        amount = other.amount
        return this
    }

    /**
     * 计算药品总量
     */
    fun calculateMedicineAmount(medicine: Medicine) {
        // 未选择一次剂量、用药天数，或未选择用药事由（天数达到7天及以上需要选择用药事由），不做计算
        val singleDose = medicine.singleDose
        val frequencyFraction = medicine.frequencyFraction
        val frequencyRate = medicine.frequencyRate
        val duration = medicine.duration
        // Any early return leaves canSubmit and medicineAmount at their previous values.
        if (singleDose == null) return
        if (duration == null) return
        if (duration >= 7 && medicine.reasonCode == null) return
        // 频率因子有值时，首日剂量必须有值（联动）
        if (medicine.frequencyFactor != null && medicine.firstDayTimes == null) return
        // Only measureNum of this MeasureBean is read below.
        val measure = MeasureBean(medicine.measureNum, medicine.measureUnit, medicine.measureUnitId)
        // Fraction branch, for example singleDose 2, fraction "1/2", 3 days, packing 10,
        // measureNum 1: 1*3/2 = 1.50, times 2 is 3.00, divided by 10 is 0.30, rounded up to 1
        // package.
        val amount = if (frequencyFraction.isNotNullOrEmpty()) {
            val temp = frequencyFraction.toString().split("/")
            val denominator = temp[1]; val molecule = temp[0]
            // 药品总数=（一次剂量*给药次数*天数）/(包装数量*单位转换单位数量)
            (singleDose.toString().toBigDecimal() * (molecule.toBigDecimal() * duration.toBigDecimal())
                .divide(denominator.toBigDecimal(), 2, RoundingMode.UP)).divide(
                medicine.minBillPackingNum!!.toBigDecimal() * measure.measureNum!!.toString().toBigDecimal(), 2, RoundingMode.UP
            ).setScale(0, RoundingMode.UP).toInt()
        } else {
            // Rate branch, for example singleDose 1, rate 3, 7 days, packing 12, measureNum 1:
            // 21/12 = 1.75, rounded up to 2 packages.
            if (frequencyRate == null) return
            //药品总数=（一次剂量*给药频率*天数）/(包装数量*单位转换单位数量)
            (singleDose.toString().toBigDecimal() * frequencyRate.toString().toBigDecimal() * duration.toBigDecimal())
                .divide(medicine.minBillPackingNum.toString().toBigDecimal() * measure.measureNum.toString().toBigDecimal(),
                        2, RoundingMode.UP).setScale(0, RoundingMode.UP).toInt()
        }
        // postValue lets this run both from the collector in getLastDosage and from a direct call
        // on the main thread.
        _canSubmit.postValue(true)
        _medicineAmount.postValue(amount)
    }
}
