/*
 * Holds one user's medicine cart, keeps it in SPUtils as JSON and posts the total price and count
 * to LiveData and to the "medicineCart" event bus channel. A medicine that is not yet in the cart
 * goes through a chain of checks before add() stores it. An antibiotic first needs a permission
 * query, a purpose popup and antibioticReportToHis. Every new medicine then passes the taboo
 * query, the inhalation-device dialog, the allergy dialog and the high-risk toast, in that order.
 * A new medicine is added only if the user moves forward at each dialog. mAdmId must be set before
 * any check that uses it, and the antibiotic purposes are loaded on demand when a permission query
 * needs them.
 */
package com.dy120.module.prescription.vm

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dy120.lib.base.extra.isNotNullOrEmpty
import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.base.extra.roundHalfUp
import com.dy120.lib.base.utils.SPUtils
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.common.widget.popup.PopupManager
import com.dy120.module.entity.prescribe.AntibioticMethodRes
import com.dy120.module.entity.prescribe.Medicine
import com.dy120.module.prescription.repository.WesternMedicineRepository
import com.dy120.module.prescription.widget.AntibacterialDrugPopup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import java.math.BigDecimal
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onStart

class MedicineCartVm(private val mRp: WesternMedicineRepository) : BaseViewModel() {
    private val mGson = Gson()
    /**
     * The key is built once, at construction, from LoginHelper.getMobile(), so each mobile value
     * keeps its own cached cart.
     */
    private val mCacheKey = "medicine_cart_${LoginHelper.getMobile()}"
    /**
     * calculatePriceAndAmount posts this same list instance to the LiveData and the event bus, so
     * observers share it rather than a snapshot.
     */
    val mCartList: ArrayList<Medicine> = ArrayList()
    private val _added2Cart = MutableLiveData<List<Medicine>>()
    val addedCart: LiveData<List<Medicine>> = _added2Cart
    /**
     * The taboo, permission, push and report paths read this with !!, so it must be set before any
     * of them runs.
     */
    var mAdmId: String? = null

    /**
     * The first value is the rounded total price as text. The second is the sum of every amount.
     */
    private val _priceAndAmount = MutableLiveData<Pair<String, Int>>()
    val priceAndAmount: LiveData<Pair<String, Int>> = _priceAndAmount

    /**
     * Stays null until queryAntibioticMethod succeeds. showAntibioticPopup dereferences it with
     * !!.
     */
    private var mAntibioticMethodRes: List<AntibioticMethodRes>? = null

    /**
     * 查询抗菌药物用药目的
     */
    fun queryAntibioticMethod() =
        launchOnIO {
            // On success, result.data?.data may itself be null, which leaves the field null.
            mRp.queryAntibioticMethod().collect { result ->
                when (result) {
                    is ApiResult.Success -> mAntibioticMethodRes = result.data?.data
                    is ApiResult.Failure -> showToast(result.errorMsg)
                    else -> {}
                }
            }
        }

    /**
     * Recomputes the totals from mCartList. Example: one medicine at price 1.50 with amount 2 and
     * another at 3.00 with amount 1 give 6.00 before roundHalfUp, and a count of 3.
     */
    private fun calculatePriceAndAmount() {
        if (mCartList.isEmpty()) {
            // An empty cart posts the fixed pair ("0.00", 0) without running any arithmetic.
            _priceAndAmount.postValue(Pair("0.00", 0))
        } else {
            var amount = 0
            var price = BigDecimal("0")
            mCartList.forEach {
                // A medicine with a null amount throws here.
                amount += it.amount!!
                price = price.add(it.getPrice().multiply(BigDecimal(it.amount!!)))
            }
            _priceAndAmount.postValue(Pair(price.roundHalfUp().toString(), amount))
        }
        // The cart list and the bus event are posted on every call, including when the cart is
        // empty.
        _added2Cart.postValue(mCartList)
        LiveEventBus.get<List<Medicine>>("medicineCart").post(mCartList)
    }

    /**
     * 检查过敏药品
     */
    private fun checkAllergy(activity: Activity, medicine: Medicine) {
        // A flag of 1 in either field counts as allergy-prone; a null flag is treated as 0.
        if (1 == (medicine.isAllergy ?: 0) || 1 == (medicine.hasAllergy ?: 0)) {
            val msg =
                "该药品:\n" + " \t\t" + medicine.commonName + "\n属易过敏药品，请确认患者是否有该药品过敏史"
            // The "has allergy history" button has an empty listener, so the medicine is not
            // added. Only "no allergy history" goes on to checkHighRisk.
            PopupManager.showCenterConfirm(activity, "易过敏药物确认", msg, "有过敏史", {
            }, "无过敏史", {
                checkHighRisk(medicine)
            })
        } else {
            checkHighRisk(medicine)
        }
    }

    /**
     * Last step of the chain. The high-risk toast only warns, and the medicine is added either
     * way.
     */
    private fun checkHighRisk(medicine: Medicine) {
        if (1 == (medicine.hasHighRisk ?: 0)) {
            this.showToast("此药品是高危药品，请注意!!!")
        }
        add(listOf(medicine))
    }

    /**
     * 吸入装置
     */
    private fun checkInhalationDevice(activity: Activity, medicine: Medicine) {
        if (1 == (medicine.hasInhalationDevice ?: 0)) {
            // The first button ("never used") has no listener, so the chain stops there. Only the
            // "used" button continues to the allergy check.
            PopupManager.showCenterConfirm(activity,
                "吸入装置药品提示",
                medicine.inhalationDeviceContent,
                "未使用过",
                null,
                "使用过",
                {
                    checkAllergy(activity, medicine)
                })
        } else {
            checkAllergy(activity, medicine)
        }
    }

    /**
     * 查询禁忌
     */
    private fun checkTaboo(activity: Activity, medicine: Medicine) {
        // A flag of 1 sends the medicine to the server taboo query. Any other value skips straight
        // to the inhalation-device check.
        if (1 == (medicine.isTaboo ?: 0)) {
            queryIsTaboo(activity, mAdmId!!, medicine)
        } else {
            checkInhalationDevice(activity, medicine)
        }
    }

    /**
     * 推送禁忌描述
     */
    private fun pushTabooDesc(admId: String, medicine: Medicine) {
        // Only sends the taboo description for the visit. It does not add the medicine or resume
        // the check chain.
        launchOnIO {
            mRp.pushTabooDesc(admId, medicine.drugCode!!)
                .onStart { showLoading(true, "推送须知...") }
                .onCompletion { showLoading(false) }
                .collect { result ->
                    when (result) {
                        is ApiResult.Success -> this@MedicineCartVm.showToast("推送成功")
                        is ApiResult.Failure -> this@MedicineCartVm.showToast(result.errorMsg)
                        else -> {}
                    }
                }
        }
    }


    private fun checkAntibioticPermission(activity: Activity, antibioticMedicines: List<Medicine>) {
        if (antibioticMedicines.isNotEmpty()) {
            // A list with no medicines makes no request.
            queryAntiPermission(activity, mAdmId!!, antibioticMedicines)
        }
    }

    /**
     * 查询抗菌药药品开具权限
     */
    private fun queryAntiPermission(
        activity: Activity, admId: String, antibioticMedicines: List<Medicine>
    ) {
        // On the main thread: the answer may open a dialog. The request itself runs on IO.
        viewModelScope.launch {
            // A tap may come before the page's own query of the purposes is answered: they are
            // asked for here then, so the authorised medicines below still get their popup.
            if (mAntibioticMethodRes == null) queryAntibioticMethod().join()
            // Every medicine sent here must have a drugCode, or !! throws.
            val drugCodes = antibioticMedicines.map { it.drugCode!! }.toMutableList()
            mRp.queryAntiPermission(admId, drugCodes)
                .onStart { showLoading(true, "正在查询抗生素开具权限") }
                .onCompletion { showLoading(false) }
                .collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            // Both lists are read from the same response. The unauthorised list
                            // and the authorised list are handled independently.
                            result.data?.data?.apply {
                                unAuthAntibioticList?.apply {
                                    if (this.isNotEmpty()) {
                                        // A toast is shown once for each requested medicine whose
                                        // code is unauthorised. Those medicines never reach add().
                                        this.forEach { i ->
                                            antibioticMedicines.forEach { j ->
                                                if (j.drugCode == i.drugCode) {
                                                    this@MedicineCartVm.showToast("您暂无该药品开具权限")
                                                }
                                            }
                                        }
                                    }
                                }
                                submitAuthAntibioticList?.apply {
                                    // The popup needs mAntibioticMethodRes. Without the purposes
                                    // (their query failed), authorised medicines stop here.
                                    if (this.isNotEmpty() && mAntibioticMethodRes != null) {
                                        // Each authorised code opens its own popup for the first
                                        // requested medicine with that code. The break stops a
                                        // second match on the same code.
                                        for (i in this) {
                                            for (j in antibioticMedicines) {
                                                if (i.drugCode == j.drugCode) {
                                                    showAntibioticPopup(activity, j)
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        is ApiResult.Failure -> this@MedicineCartVm.showToast(result.errorMsg)
                        else -> {}
                    }
                }
        }
    }


    /**
     * Confirming the popup hands the chosen status and purpose id to antibioticReportToHis. If the
     * popup is dismissed without confirming, the medicine is not added.
     */
    private fun showAntibioticPopup(activity: Activity, bean: Medicine) {
        val cb = object : AntibacterialDrugPopup.IConfirmCallback {
            override fun confirm(status: Int, purposesId: String) {
                antibioticReportToHis(activity, bean, status, purposesId)
            }
        }
        // The caller only reaches here after checking that mAntibioticMethodRes is non-null, so
        // the !! holds.
        XPopup.Builder(activity)
            .asCustom(
                AntibacterialDrugPopup(activity, bean, mAntibioticMethodRes!!, cb)
            )
            .show()
    }

    /**
     * 查询禁忌
     */
    private fun queryIsTaboo(activity: Activity, admId: String, medicine: Medicine) {
        // On the main thread: the answer may open a dialog. The request itself runs on IO.
        viewModelScope.launch {
            // The request uses the admId argument, but the push button below reads mAdmId.
            mRp.queryIsTaboo(admId, medicine.drugCode!!).onStart { showLoading(true) }
                .onCompletion { showLoading(false) }
                .collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            result.data?.data?.apply {
                                // When canGoOn is false, the chain stops here. The dialog either
                                // offers to push the taboo description or has only one button, and
                                // the medicine is not added in either case.
                                if (!canGoOn) {
                                    if (this.canPushTaboo) {
                                        PopupManager.showCenterConfirm(activity,
                                            title, msg, confirmBtnText = "推送", confirmListener = {
                                                pushTabooDesc(mAdmId!!, medicine)
                                            })
                                    } else {
                                        PopupManager.showCenterConfirm(activity,
                                            title,
                                            msg,
                                            hideCancel = true)
                                    }
                                } else {
                                    // Allowed medicines continue to the inhalation-device dialog.
                                    checkInhalationDevice(activity, medicine)
                                }
                            }
                        }

                        is ApiResult.Failure -> this@MedicineCartVm.showToast(result.errorMsg)
                        else -> {}
                    }
                }
        }
    }

    /**
     * Inserts or replaces medicines without any checks and recomputes their display name and total
     * price. It mutates the passed Medicine objects in place.
     */
    fun add(items: List<Medicine>) {
        for (i in items.indices) {
            // Example: commonName "A" with productName "B" gives "A(B)". Equal names give just the
            // common name. When both names are null, the existing drugName is kept.
            items[i].drugName = when {
                items[i].commonName == null && items[i].productName == null -> {
                    items[i].drugName
                }

                items[i].productName == items[i].commonName -> {
                    items[i].commonName
                }

                items[i].productName.isNotNullOrEmpty() -> {
                    "${items[i].commonName}(${items[i].productName})"
                }

                else -> {
                    items[i].commonName
                }
            }
            // This needs a non-null amount, the same as calculatePriceAndAmount.
            items[i].totalPrice = items[i].getPrice().multiply(BigDecimal(items[i].amount!!))
        }
        if (mCartList.isEmpty()) {
            mCartList.addAll(items)
            calculatePriceAndAmount()
        } else {
            // pos records the indices in items that replaced a cart entry with the same drugId.
            // Example: cart [id1, id2] and items [id2, id3] make cart [id1, id2', id3].
            val pos: MutableList<Int> = mutableListOf()
            for (i in 0 until mCartList.size) {
                for (j in items.indices) {
                    if (mCartList[i].drugId == items[j].drugId) {
                        mCartList[i] = items[j]
                        pos.add(j)
                    }
                }
            }
            // When nothing matched, every item is appended, the same as when the cart was empty.
            if (pos.isEmpty()) {
                mCartList.addAll(items)
            } else {
                for (j in items.indices) {
                    if (!pos.contains(j)) {
                        mCartList.add(items[j])
                    }
                }
            }
            calculatePriceAndAmount()
        }
        // The cache is rewritten after each add, including after an update of an existing entry.
        mGson.toJson(mCartList).also {
            SPUtils.put(mCacheKey, it)
        }
    }

    /**
     * 单个加入购物车
     */
    fun addSingle2Cart(activity: Activity, item: Medicine) {
        // Unshelved medicines are ignored silently.
        if (item.isUnShelve()) {
            return
        }
        if (mCartList.isNotEmpty()) {
            for (i in mCartList.indices) {
                // A medicine already in the cart (same drugId) is updated straight away and skips
                // every check.
                if (item.drugId == mCartList[i].drugId) {
                    add(listOf(item))
                    return
                }
            }
        }
        // A non-zero antibioticLevel takes the permission path. Taboo and the later checks run
        // only after antibioticReportToHis succeeds.
        if (0 != item.antibioticLevel) {
            // 抗生素
            checkAntibioticPermission(activity, listOf(item))
        } else if (item.isTaboo != null && 1 == item.isTaboo) {
            // 查询禁忌
            queryIsTaboo(activity, mAdmId!!, item)
        } else {
            // 检查吸入装置
            checkInhalationDevice(activity, item)
        }
    }

    fun getCache() {
        // The cart is replaced only when a cached string exists. The totals are posted either way,
        // so observers always get the current state.
        SPUtils.getString(mCacheKey)?.also {
            val list = Gson().fromJson(it, object : TypeToken<ArrayList<Medicine>>() {}.type) as ArrayList<Medicine>
            mCartList.clear()
            mCartList.addAll(list)
        }
        calculatePriceAndAmount()
    }

    /**
     * Empties the list, drops the cache entry, then posts the zero totals.
     */
    fun clear() {
        mCartList.clear()
        SPUtils.remove(mCacheKey)
        calculatePriceAndAmount()
    }

    fun delete(position: Int) {
        // A position outside the list throws IndexOutOfBoundsException before anything is saved.
        mCartList.removeAt(position)
        mGson.toJson(mCartList).also {
            SPUtils.put(mCacheKey, it)
        }
        calculatePriceAndAmount()
    }

    /**
     * Called from the antibiotic popup. On success, the antibiotic rejoins the common chain at
     * checkTaboo, and on failure it is dropped with a toast.
     */
    fun antibioticReportToHis(
        activity: Activity,
        medicine: Medicine,
        censorship: Int,
        purpose: String
    ) {
        // On the main thread: the answer may open a dialog. The request itself runs on IO.
        viewModelScope.launch {
            mRp.antibioticReportToHis(mAdmId!!, medicine.drugCode!!, censorship, purpose)
                .onStart { showLoading(true, "正在提交...") }.onCompletion { showLoading(false) }
                .collect { result ->
                    when (result) {
                        is ApiResult.Failure -> showToast(result.errorMsg)
                        is ApiResult.Success -> checkTaboo(activity, medicine)
                        else -> {}
                    }
                }
        }
    }

    /**
     * 批量加入购物车
     */
    fun addBatch2Cart(activity: Activity, items: List<Medicine>) {
        // Despite its name, this list keeps the items for which isUnShelve() is false.
        val unShelveL = items.filter { !it.isUnShelve() }.toMutableList()
        if (unShelveL.isEmpty()) {
            return
        }
        val li = mutableListOf<Medicine>()
        // 已在购物车中的直接更新，其余的留待后续检查
        unShelveL.forEach { item ->
            var exists = false
            mCartList.forEach { cart ->
                if (item.drugId == cart.drugId) {
                    // Each existing item is updated by its own add call, so the cart is saved and
                    // the totals are posted once per item.
                    add(listOf(item))
                    exists = true
                }
            }
            if (!exists) {
                li.add(item)
            }
        }
        if (li.isEmpty()) {
            return
        }
        // 分拣抗生素
        val antibioticList = mutableListOf<Medicine>()
        val unknownList = mutableListOf<Medicine>()
        // Items are sorted by antibioticLevel, the same test that addSingle2Cart uses.
        li.forEach { m ->
            if (0 != m.antibioticLevel) {
                antibioticList.add(m)
            } else {
                unknownList.add(m)
            }
        }

        if (antibioticList.isNotEmpty()) {
            // 查询抗菌药物权限
            checkAntibioticPermission(activity, antibioticList)
        }
        if (unknownList.isNotEmpty()) {
            // 查询禁忌
            unknownList.forEach {
                // Each non-antibiotic runs its own check chain, so several requests and dialogs
                // can run side by side.
                checkTaboo(activity, it)
            }
        }
    }
}
