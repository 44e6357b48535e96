/*
 * Keeps an exam-order cart of ShoppingCartBean entries in memory, saves it as Gson JSON in SPUtils
 * under a per-mobile key, and publishes it to observers. Each add or change path edits
 * shoppingCartList, then calls saveCart2Cache and then calculatePriceAndAmount, which posts the
 * list, a rounded total price string and a total count through LiveData and the "examCart"
 * LiveEventBus channel. Entries are keyed by arcimCode plus specimenCode: serviceFlag "1" items
 * may appear once, and other items merge by raising amount. getCartCache reloads the stored cart,
 * and an add made before it writes only the in-memory entries over the stored JSON.
 */
package com.dy120.module.examination.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dy120.lib.base.extra.isNotNullOrEmpty
import com.dy120.lib.base.extra.roundHalfUp
import com.dy120.lib.base.utils.SPUtils
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.entity.examination.HistoryItemBean
import com.dy120.module.entity.examination.TemplateCheckBean
import com.dy120.module.entity.examination.UsedArcRes
import com.dy120.module.examination.bean.ShoppingCartBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList

class CartVm : BaseViewModel() {

    private val mGson = Gson()

    /**
     * Built once when the view model is created, so a later change of mobile number does not move
     * this instance to another key.
     */
    private val mCacheKey = LoginHelper.getMobile() + "_exam"

    /**
     * This one list instance is what gets posted to the LiveData and to the event bus, so
     * observers hold the live list and see later changes to it.
     */
    private val shoppingCartList: CopyOnWriteArrayList<ShoppingCartBean> = CopyOnWriteArrayList()

    private val _shoppingCart: MutableLiveData<CopyOnWriteArrayList<ShoppingCartBean>> =
        MutableLiveData()

    val shoppingCart: LiveData<CopyOnWriteArrayList<ShoppingCartBean>> = _shoppingCart

    /**
     * First value is the rounded total price as text, second is the sum of all entry amounts.
     */
    private val _priceAndAmount: MutableLiveData<Pair<String, Int>> = MutableLiveData()
    val priceAndAmount = _priceAndAmount as LiveData<Pair<String, Int>>

    /**
     *  向现有的购物车数据中添加一条历史或本次门诊选择过数据
     */
    fun add2Cart(bean: UsedArcRes): Boolean {
        // With an empty cart nothing can collide, so the first item goes in without the flag or
        // merge checks.
        if (shoppingCartList.isEmpty()) {
            shoppingCartList.add(usedArc2CartBean(bean))
        } else {
            // serviceFlag 为 "1" 的医嘱数量不能大于1，已存在时不再添加
            if ("1" == bean.serviceFlag) {
                if (!shoppingCartList.isNullOrEmpty()) {
                    shoppingCartList.forEach {
                        // The key uses the incoming bean's checked specimen; a null checkedSpec
                        // matches only entries whose specimenCode is also null.
                        if (it.arcimCode == bean.arcimCode && it.specimenCode == bean.checkedSpec?.specimenCode) {
                            showToast("该医嘱数量不能大于1")
                            // forEach is inline, so this returns from add2Cart itself, and the
                            // cart is neither saved nor recounted.
                            return false
                        }
                    }
                }
                shoppingCartList.add(usedArc2CartBean(bean))
            } else {
                // Only the first entry with the same key is merged: its amount goes from, say, 2
                // to 3, and the method saves, recounts and returns early. A null amount throws
                // here.
                for (i in shoppingCartList.indices) {
                    if (shoppingCartList[i].arcimCode == bean.arcimCode && shoppingCartList[i].specimenCode == bean.checkedSpec?.specimenCode) {
                        shoppingCartList[i].amount = shoppingCartList[i].amount!!.plus(1)
                        saveCart2Cache(shoppingCartList)
                        calculatePriceAndAmount()
                        return true
                    }
                }
                // No entry matched the key, so a new entry with amount 1 is appended.
                shoppingCartList.add(usedArc2CartBean(bean))
            }
        }
        saveCart2Cache(shoppingCartList)
        calculatePriceAndAmount()
        return true
    }

    /**
     * This applies the add2Cart rules to each history item in order. A duplicate serviceFlag "1"
     * item is toasted and left out, and the cart is still saved and recounted below.
     */
    fun addHistory2Cart(historyList: List<HistoryItemBean>): Boolean {
        // When no key repeats in the list, every item is appended as a new entry, and no merge or
        // serviceFlag check is needed.
        if (shoppingCartList.isEmpty() && historyList.distinctBy { it.arcimCode to it.specimenCode }.size == historyList.size) {
            historyList.forEach {
                shoppingCartList.add(history2CartBean(it))
            }
        } else {
            // Reached when the cart already has entries or the list repeats a key. Items are
            // handled in order, so two non-flag items with the same key end as one entry with
            // amount 2, because the second merges with the entry the first one added.
            for (element in historyList) {
                if ("1" == element.serviceFlag) {
                    // Only the duplicate is skipped; the rest of the group is still added.
                    if (shoppingCartList.any { it.arcimCode == element.arcimCode && it.specimenCode == element.specimenCode }) {
                        showToast("该医嘱数量不能大于1")
                        continue
                    }
                    shoppingCartList.add(history2CartBean(element))
                } else {
                    // Records whether an existing entry took the item, so it is not also appended.
                    var flag = false
                    for (j in shoppingCartList.indices) {
                        if (shoppingCartList[j].arcimCode == element.arcimCode && shoppingCartList[j].specimenCode == element.specimenCode) {
                            shoppingCartList[j].amount = shoppingCartList[j].amount!!.plus(1)
                            flag = true
                            break
                        }
                    }
                    if (!flag) {
                        shoppingCartList.add(history2CartBean(element))
                    }
                }
            }

        }
        saveCart2Cache(shoppingCartList)
        calculatePriceAndAmount()
        // Returns true even when every item was skipped as a duplicate.
        return true
    }

    /**
     * Same fast path and per-item rules as addHistory2Cart, with entries built by
     * template2CartBean. On the fast path serviceFlag "1" items skip the duplicate check, which
     * cannot fire because no key repeats.
     */
    fun addTemplate2Cart(checkedList: List<TemplateCheckBean>): Boolean {
        if (shoppingCartList.isEmpty() && checkedList.distinctBy { it.arcimCode to it.specimenCode }.size == checkedList.size) {
            checkedList.forEach {
                shoppingCartList.add(template2CartBean(it))
            }
        } else {
            for (element in checkedList) {
                if ("1" == element.serviceFlag) {
                    // Only the duplicate is skipped; the rest of the group is still added.
                    if (shoppingCartList.any { it.arcimCode == element.arcimCode && it.specimenCode == element.specimenCode }) {
                        showToast("该医嘱数量不能大于1")
                        continue
                    }
                    shoppingCartList.add(template2CartBean(element))
                } else {
                    var flag = false
                    for (j in shoppingCartList.indices) {
                        if (shoppingCartList[j].arcimCode == element.arcimCode && shoppingCartList[j].specimenCode == element.specimenCode) {
                            shoppingCartList[j].amount = shoppingCartList[j].amount!!.plus(1)
                            flag = true
                            break
                        }
                    }
                    if (!flag) {
                        shoppingCartList.add(template2CartBean(element))
                    }
                }
            }
        }
        saveCart2Cache(shoppingCartList)
        calculatePriceAndAmount()
        return true
    }

    /**
     * An index past the end returns with no change. With isReduce, an entry at amount 1 or less is
     * removed whatever num is; otherwise num is subtracted, so amount 3 with num 2 leaves 1.
     */
    fun changeAmountInCart(num: Int, position: Int, isReduce: Boolean = false) {
        if (shoppingCartList.size - 1 < position) return
        if (isReduce) {
            if (shoppingCartList[position].amount!! <= 1) {
                // Removal shifts every later entry down one position, so positions the caller held
                // for those entries now point one entry further on.
                shoppingCartList.removeAt(position)
            } else {
                shoppingCartList[position].amount = shoppingCartList[position].amount!!.minus(num)
            }
        } else {
            shoppingCartList[position].amount = shoppingCartList[position].amount!!.plus(num)
        }
        saveCart2Cache(shoppingCartList)
        calculatePriceAndAmount()
    }

    /**
     * Drops the stored JSON and the in-memory entries, then recounts, which posts ("0.00", 0) and
     * posts the empty list again.
     */
    fun clearCartCache() {
        SPUtils.remove(mCacheKey)
        shoppingCartList.clear()
        _shoppingCart.postValue(shoppingCartList)
        calculatePriceAndAmount()
    }

    /**
     * Missing or empty JSON gives null and leaves the in-memory list as it is. Otherwise the
     * contents are replaced in place with clear and addAll, so the instance observers already hold
     * stays current. The recount always runs, so observers get a price even when nothing was
     * stored.
     */
    fun getCartCache() {
        val cartJson = SPUtils.getString(mCacheKey)
        val cartCache = if (cartJson.isNotNullOrEmpty()) {
            val type = object : TypeToken<CopyOnWriteArrayList<ShoppingCartBean>>() {}.type
            // The TypeToken keeps the generic element type, so Gson builds ShoppingCartBean items
            // instead of plain maps.
            mGson.fromJson<CopyOnWriteArrayList<ShoppingCartBean>>(cartJson, type)
        } else null
        if (cartCache != null) {
            shoppingCartList.clear()
            shoppingCartList.addAll(cartCache)
            _shoppingCart.postValue(shoppingCartList)
        }
        calculatePriceAndAmount()
    }

    /**
     * Removes only the stored JSON; the in-memory list and observers are untouched, and the next
     * save writes the list back.
     */
    fun onlyClearAll() {
        SPUtils.remove(mCacheKey)
    }

    private fun calculatePriceAndAmount() {
        if (shoppingCartList.isEmpty()) {
            // An empty cart always reports the fixed pair ("0.00", 0) without walking the list.
            _priceAndAmount.postValue(Pair("0.00", 0))
        } else {
            var total = BigDecimal("0")
            var amount = 0
            shoppingCartList.forEach {
                // Throws if any entry has a null amount.
                amount += it.amount!!
                // Each entry adds price times amount (a missing price counts as 0). For example,
                // 12.50 x 2 plus 3.00 x 1 gives 28.00 with a count of 3.
                total =
                    total.add(it.arcimPrice?.multiply(BigDecimal(it.amount!!)) ?: BigDecimal.ZERO)
            }
            // The sum goes through roundHalfUp before being turned into the display string.
            _priceAndAmount.postValue(Pair(total.roundHalfUp().toString(), amount))
        }
        // Posted in both branches, so list observers and "examCart" subscribers are told about
        // every change, including an emptied cart.
        _shoppingCart.postValue(shoppingCartList)
        LiveEventBus.get<CopyOnWriteArrayList<ShoppingCartBean>>("examCart").post(shoppingCartList)
    }

    /**
     * Writes the whole list as one JSON string on each change, replacing the value stored before.
     */
    private fun saveCart2Cache(list1: CopyOnWriteArrayList<ShoppingCartBean>) {
        val cartJson = mGson.toJson(list1)
        SPUtils.put(mCacheKey, cartJson)
    }

    /**
     * Builds a new entry with amount 1. itemId fills both itemId and arcItemId, and the specimen
     * fields come from checkedSpec, so a null checkedSpec leaves them null and matches add2Cart's
     * key check.
     */
    private fun usedArc2CartBean(bean: UsedArcRes): ShoppingCartBean {
        return ShoppingCartBean().also {
            it.itemId = bean.itemId
            it.arcItemId = bean.itemId
            it.amount = 1
            it.arcimBaseUnit = bean.arcimBaseUnit
            it.arcimPrice = bean.arcimPrice
            it.arcimName = bean.arcimName
            it.arcimCode = bean.arcimCode
            it.specimenId = bean.checkedSpec?.specimenId
            it.specimenCode = bean.checkedSpec?.specimenCode
            it.specimenName = bean.checkedSpec?.specimenName
            it.specInfo = bean.specimenInfos
            it.caseId = bean.caseId
            it.receiveDeptName = bean.receiveDeptName
            it.receiveDeptCode = bean.receiveDeptCode
            it.serviceFlag = bean.serviceFlag
            it.recLocList = bean.recLocList
            it.arcType = bean.arcType
            it.singleDose = bean.singleDose
            it.doseUnitId = bean.doseUnitId
            it.unit = bean.unit
            it.unitCode = bean.unitCode
            it.packUnit = bean.packUnit
            it.packUnitCode = bean.packUnitCode
            it.frequencyId = bean.frequencyId
            it.frequencyDesc = bean.frequencyDesc
            it.frequencyCode = bean.frequencyCode
            it.usageId = bean.usageId
            it.usageDesc = bean.usageDesc
            it.usageCode = bean.usageCode
            it.durationId = bean.durationId
            it.durationDesc = bean.durationDesc
            it.durationCode = bean.durationCode
            it.usedCan = bean.usedCan
            // Of the three converters, only this one sets hasMoreRecLoc.
            it.hasMoreRecLoc = bean.hasMoreRecLoc
            it.arcimId = bean.arcimId
        }
    }

    /**
     * Unlike usedArc2CartBean, the specimen fields are read straight from the history bean, which
     * is the same source addHistory2Cart uses for its key check.
     */
    private fun history2CartBean(bean: HistoryItemBean): ShoppingCartBean {
        return ShoppingCartBean().also {
            it.itemId = bean.itemId
            it.arcItemId = bean.itemId
            it.amount = 1
            it.arcimBaseUnit = bean.arcimBaseUnit
            it.arcimPrice = bean.arcimPrice
            it.arcimName = bean.arcimName
            it.arcimCode = bean.arcimCode
            it.specimenId = bean.specimenId
            it.specimenCode = bean.specimenCode
            it.specimenName = bean.specimenName
            it.specInfo = bean.specimenInfos
            it.caseId = bean.caseId
            it.receiveDeptName = bean.receiveDeptName
            it.receiveDeptCode = bean.receiveDeptCode
            it.serviceFlag = bean.serviceFlag
            it.recLocList = bean.recLocList
            it.arcType = bean.arcType
            it.singleDose = bean.singleDose
            it.doseUnitId = bean.doseUnitId
            it.unit = bean.unit
            it.unitCode = bean.unitCode
            it.packUnit = bean.packUnit
            it.packUnitCode = bean.packUnitCode
            it.frequencyId = bean.frequencyId
            it.frequencyDesc = bean.frequencyDesc
            it.frequencyCode = bean.frequencyCode
            it.usageId = bean.usageId
            it.usageDesc = bean.usageDesc
            it.usageCode = bean.usageCode
            it.durationId = bean.durationId
            it.durationDesc = bean.durationDesc
            it.durationCode = bean.durationCode
            it.usedCan = bean.usedCan
            it.arcimId = bean.arcimId
        }
    }

    /**
     * Copies the same fields as history2CartBean, with the specimen fields read straight from the
     * template bean to match addTemplate2Cart's key check.
     */
    private fun template2CartBean(bean: TemplateCheckBean): ShoppingCartBean {
        return ShoppingCartBean().also {
            it.itemId = bean.itemId
            it.arcItemId = bean.itemId
            it.amount = 1
            it.arcimBaseUnit = bean.arcimBaseUnit
            it.arcimPrice = bean.arcimPrice
            it.arcimName = bean.arcimName
            it.arcimCode = bean.arcimCode
            it.specimenId = bean.specimenId
            it.specimenCode = bean.specimenCode
            it.specimenName = bean.specimenName
            it.specInfo = bean.specimenInfos
            it.caseId = bean.caseId
            it.receiveDeptName = bean.receiveDeptName
            it.receiveDeptCode = bean.receiveDeptCode
            it.serviceFlag = bean.serviceFlag
            it.recLocList = bean.recLocList
            it.arcType = bean.arcType
            it.singleDose = bean.singleDose
            it.doseUnitId = bean.doseUnitId
            it.unit = bean.unit
            it.unitCode = bean.unitCode
            it.packUnit = bean.packUnit
            it.packUnitCode = bean.packUnitCode
            it.frequencyId = bean.frequencyId
            it.frequencyDesc = bean.frequencyDesc
            it.frequencyCode = bean.frequencyCode
            it.usageId = bean.usageId
            it.usageDesc = bean.usageDesc
            it.usageCode = bean.usageCode
            it.durationId = bean.durationId
            it.durationDesc = bean.durationDesc
            it.durationCode = bean.durationCode
            it.usedCan = bean.usedCan
            it.arcimId = bean.arcimId
        }
    }


}
