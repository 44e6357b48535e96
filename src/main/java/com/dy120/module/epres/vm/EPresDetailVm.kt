/*
 * Holds a prescription detail loaded by getDetail and turns it into display text, flags and
 * actions for a detail screen. Each repository call runs as a flow on an IO coroutine, with
 * loading shown from start until completion and failures shown as a toast. Results are posted to
 * three LiveData fields. The string and flag getters read detail.value at call time, so they
 * return empty text or false until a detail has been posted. updatePres may chain into getDetail
 * to refresh the shown detail.
 */
package com.dy120.module.epres.vm

import android.app.Activity
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.entity.emr.PresDetailsRes
import com.dy120.module.entity.emr.UpdatePresRes
import com.dy120.module.entity.prescribe.Medicine
import com.dy120.module.entity.prescribe.VerifyCARes
import com.dy120.module.epres.page.EmergencyStopPresActivity
import com.dy120.module.epres.page.StopPresPopup
import com.dy120.module.epres.repository.EPresRepository

import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

import com.lxj.xpopup.XPopup

class EPresDetailVm(
    private val mRp: EPresRepository
) : BaseViewModel() {
    /**
     * Only getDetail posts here; a success with null data keeps the previous detail.
     */
    private val _detail = MutableLiveData<PresDetailsRes>()
    val detail: LiveData<PresDetailsRes> = _detail

    /**
     * Posted by verify, even when the response data is null.
     */
    private val _verifyCARes = MutableLiveData<VerifyCARes>()
    val verifyCARes: LiveData<VerifyCARes> = _verifyCARes

    /**
     * Posted by updatePres only when the update reports that signing is needed.
     */
    private val _updatePresRes = MutableLiveData<UpdatePresRes>()
    val updatePresRes: LiveData<UpdatePresRes> = _updatePresRes

    /**
     * Joins the diagnoses with "/", each as the name (ICD or the other name, by medicineType) plus
     * the description in parentheses. Entries with empty name and description add nothing. For
     * example, name "A" with description "x", then an empty name with description "y", builds
     * "A(x)/y/", which is trimmed to "A(x)/y".
     */
    fun getDiagnoseDesc():String{
        val builder = StringBuilder()
        detail.value?.diagnosticList?.forEach {
            val name = if (it.medicineType == 0) it.icdName else it.cmName
            val des = it.diagnostic
            if (name.isNullOrEmpty()){
                if (!des.isNullOrEmpty()){
                    builder.append(des).append("/")
                }
            }else{
                builder.append(name)
                if (!des.isNullOrEmpty()){
                    builder.append("(").append(des).append(")")
                }
                builder.append("/")
            }
        }
        // Removes the trailing "/" left by the last appended entry.
        if (builder.isNotEmpty()){
            builder.deleteCharAt(builder.length-1)
        }
        return builder.toString()
    }

    /**
     * Lists the drugs as generic name, amount and unit, joined by a full-width comma. When
     * packageUnit is empty, "g" is used and the remark is dropped. For example, name "N", amount
     * 10 and an empty unit give "N10g".
     */
    fun getDrugInfoTips():String{
        var str = ""
        detail.value?.cmInfo?.let { info ->
            if (info.cmDrugInfos?.isNotEmpty() == true){
                info.cmDrugInfos?.let { list ->
                    if (list.size == 1){
                        // An empty remark becomes a single space, so the unit is followed by " "
                        // rather than "()".
                        val remark = if (TextUtils.isEmpty(list[0].remark)) " " else "(${list[0].remark})"
                        str = list[0].genericName + list[0].amount + if (TextUtils.isEmpty(list[0].packageUnit)) "g" else "${list[0].packageUnit}${remark}"
                    }else if (list.size > 1){
                        list.forEach {
                            val remark = if (TextUtils.isEmpty(it.remark)) " " else "(${it.remark})"
                            str += it.genericName + it.amount + (if (TextUtils.isEmpty(it.packageUnit)) "g" else "${it.packageUnit}${remark}") +"，"
                        }
                        // drop the trailing separator
                        str = str.substring(0,str.length-1)
                    }
                }
            }
        }
        return str
    }

    /**
     * Returns the hint body for the current status, paired with getHintTitle and gated by
     * isShowHint, which use the same status groups. Status 3 returns fixed text, and the others
     * read a different field of the detail.
     */
    fun getHint():String{
        detail.value?.let {
            when(it.itemStatus){
                2 -> {
                    return it.hisMessage ?: ""
                }
                3 -> {
                    return "请尽快完成签章，否则药方无法完成备案"
                }
                15 -> {
                    return it.remarkContent ?: ""
                }
                0, 8, 10 -> {
                    return it.verifyRemark ?: ""
                }
                else -> {
                    return ""
                }
            }
        }
        return ""
    }

    fun getHintTitle() : String{
        detail.value?.let {
            return when(it.itemStatus){
                2 -> {
                    "未通过原因："
                }
                3 -> {
                    "处方签章："
                }
                15 -> {
                    "停方原因："
                }
                0, 8, 10 ->
                    "退回原因："
                else -> ""
            }
        }
        return ""
    }

    /**
     * Maps itemStatus to a label. Several codes share a label, and unknown codes or a missing
     * detail give an empty string.
     */
    fun getStatusDesc(): String {
        return detail.value?.let {
            when (it.itemStatus) {
                0, 8, 10 -> "已退回"
                1 -> "草稿"
                2 -> "未通过"
                3 -> "备案中"
                4 -> "待缴费"
                5, 6 -> "已失效"
                7, 19 -> "审核中"
                9 -> "调配中"
                11 -> "待发货"
                12, 13 -> "已发货"
                14 -> "已签收"
                15 -> "已停方"
                16 -> "选择购药方式"
                17 -> "线下自取"
                18 -> "自行购买"
                20 -> "退款中"
                21 -> "省门待记账成功"

                22 -> "待缴费(药品费)"
                23 -> "待缴费(物流费)"
                24 -> "待自取"
                25 -> "已退款(线下)"
                26 -> "已自取"
                27 -> "退费中(物流)"
                28 -> "已退款(物流)"
                29 -> "退费中(药品)"
                30 -> "已退款(药品)"
                else -> ""
            }
        } ?: ""
    }

    fun isShowHint():Boolean{
        detail.value?.let {
            return when(it.itemStatus){
                // Status 0 has a title and text in getHint and getHintTitle and is listed
                // here with 8 and 10, so its hint is shown.
                0, 2, 3, 8, 10, 15 -> true
                else -> false
            }
        }
        return false
    }

    /**
     * For medicineType 1, shows the button only in status 8 or 10 when any drug has needSign 1.
     * For other types, shows it when any item with drugDetailStatus 0 has needSign 1, whatever the
     * status.
     */
    fun isShowSecondSignBtn():Boolean{
        detail.value?.let {
            if (it.medicineType == 1){
                if ((it.itemStatus == 10 || it.itemStatus == 8)
                    && it.cmInfo?.cmDrugInfos?.isNullOrEmpty() == false){
                    it.cmInfo?.cmDrugInfos?.forEach {
                        if (it.needSign == 1){
                            return true
                        }
                    }
                }
            }else{
                it.itemDetailList?.filter { it.drugDetailStatus == 0 }?.forEach {
                    if (it.needSign == 1){
                        return true
                    }
                }
            }
        }
        return false
    }


    /**
     * Shows the stop popup. On confirm, it rereads the current detail and opens the emergency stop
     * screen with the id, status and item list.
     */
    fun stop(context: Activity) {
        if (detail.value == null) return
        StopPresPopup(context) {
            detail.value?.run {
                // A detail without a mainId has nothing to stop.
                val id = mainId ?: return@run
                // The item list is passed on as an ArrayList.
                val list = itemDetailList?.let { it as ArrayList<Medicine> }
                EmergencyStopPresActivity.start(
                    context,
                    id,
                    itemStatus,
                    list
                )
            }
        }.let {
            XPopup.Builder(context).asCustom(it).show()
        }
    }

    /**
     * On success with needSign, the result is posted so the screen can start signing. Otherwise it
     * toasts and reloads the detail for mosDrugId so the shown status is refreshed. A success with
     * null data does nothing.
     */
    fun updatePres(admissionId: String, mosDrugId: String) {
        launchOnIO {
            mRp.updatePres(admissionId, mosDrugId)
                .onStart { showLoading(true) }
                .onCompletion { showLoading(false) }
                .collect {
                    when (it) {
                        is ApiResult.Success -> {
                            it.data?.data?.let {
                                val needVerifyRes = it
                                if (needVerifyRes.needSign) {
                                    _updatePresRes.postValue(needVerifyRes)
                                } else {
                                    showToast("更新成功")
                                    getDetail(mosDrugId)
                                }
                            }
                        }
                        is ApiResult.Failure -> showToast(it.errorMsg)
                    }
                }
        }
    }

    /**
     * Posts the verify result for the screen to observe; failures only toast.
     */
    fun verify(id: String) {
        launchOnIO {
            mRp.verify(id)
                .onStart { showLoading(true) }
                .onCompletion { showLoading(false) }
                .collect {
                    when (it) {
                        is ApiResult.Success -> {
                            _verifyCARes.postValue(it.data?.data)
                        }
                        is ApiResult.Failure -> showToast(it.errorMsg)
                    }
                }
        }
    }

    /**
     * Loads the detail that every getter in this class reads.
     */
    fun getDetail(id: String) {
        launchOnIO {
            mRp.queryPresDetails(id)
                .onStart { showLoading(true) }
                .onCompletion { showLoading(false) }
                .collect {
                    when (it) {
                        is ApiResult.Success -> {
                            it.data?.data?.let { data -> _detail.postValue(data) }
                        }
                        is ApiResult.Failure -> showToast(it.errorMsg)
                    }
                }
        }
    }
}
