/*
 * Wraps the BJCA certificate SDK for a doctor's CA signing. initCA fetches the organ's CA config
 * from the backend on an IO coroutine and keeps the client id and open id in this singleton.
 * setSign, sign, downloadCA, existsCert, getCaUserInfo and updateCA throw IllegalStateException
 * while mClientId is null. Because the fetch is asynchronous, calling them right after initCA
 * returns can still throw. SDK callbacks deliver JSON strings whose "status" of "0" means success,
 * and checkResult turns those into a Boolean.
 */
package com.dy120.module.common.utils

import android.app.Activity
import android.content.Context
import cn.org.bjca.sdk.core.kit.BJCASDK
import cn.org.bjca.sdk.core.values.EnvType
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.api.Api
import com.dy120.module.common.expand.showToast
import com.dy120.module.common.widget.popup.PopupManager
import com.dy120.module.entity.ca.CAInfoRes
import com.dy120.module.entity.ca.CaReq
import com.dy120.module.entity.work.CAConfigRes
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject

object CAHelper {

    private var mClientId: String? = null
    private var mOpenId: String? = null
    private var mAlreadyStamp = false

    /**
     * SupervisorJob keeps one failed launch from cancelling the other launches. Results of
     * getCaConfig and getCaInfoByService are invoked from inside these IO-dispatched coroutines.
     */
    private val scope by lazy {
        CoroutineScope(Dispatchers.IO + SupervisorJob())
    }

    fun getOpenId(): String? {
        return mOpenId
    }

    fun initCA() {
        // Once a client id is stored, later calls skip the fetch. A failed fetch or incomplete
        // config leaves it null, so the next call retries.
        if (mClientId!=null) return
        getCaConfig {
            if(it==null||it.caEnv == null||it.caClientId==null){
                return@getCaConfig
            }
              // The only branch is else, so every caEnv value selects the public server.
              when(it.caEnv){
                 else-> {
                     BJCASDK.getInstance().setServerUrl(EnvType.PUBLIC)
                     mClientId =  it.caClientId
                     mOpenId = it.caOpenId
                     // A null alreadyStamp counts as false.
                     mAlreadyStamp = it.alreadyStamp==true
                }
            }

        }
    }

    /**
     * The default organCode is read from LoginHelper at each call. A Failure result is passed on
     * as null with no message shown.
     */
    private fun getCaConfig(organCode: String = LoginHelper.getOrganCode(), result:(CAConfigRes?)->Unit){
        scope.launch {
            val req = CaReq(organCode)
            req.doctorId = LoginHelper.getDoctorID()
            when(val it = Api.instance.api.getCaConfigInfo(req)){
                is ApiResult.Success -> {
                    result(it.data?.data)
                }
                is ApiResult.Failure -> {
                    result(null)
                }
            }
        }
    }

    /**
     * Returns true only when status is exactly "0". A missing status yields "" and counts as
     * failure. Non-JSON input makes the JSONObject constructor throw JSONException. With silence
     * the failure dialog is suppressed.
     */
    private fun checkResult(activity: Activity,result:String,silence:Boolean = false):Boolean{
        val json = JSONObject(result)
        val status  = json.optString("status")
        if ("0" ==  status) {
            return true
        }
        if(!silence){
            PopupManager.showCenterConfirm(activity,
                "提示",
                "医网反馈错误：\n" +status+", "+json.optString("message"),
                "取消",
                null,
                "确认",
                null,
                false,
                true)
        }

        return false
    }

    fun getSignStamp(context: Context): String = BJCASDK.getInstance().getStampPic(context)

    fun setSign(activity: Activity,result: (String?) -> Unit){
        if (mClientId == null) throw IllegalStateException("请初始化SDK后再调用")

        // The check runs silently, so a failed drawing only yields null. On success the caller
        // gets the "stampPic" value, or "" if that key is absent.
        BJCASDK.getInstance().drawStamp(activity,mClientId) { s1: String ->
            if(checkResult(activity,s1,true)){
                val stamp = JSONObject(s1).optString("stampPic")
                result(stamp)
            }else{
                result(null)
            }
        }
    }

    fun sign(
        activity: Activity,
        uniqueIdList: MutableList<String>,
        result: ((CASignResponse) -> Unit),
    ){
        if (mClientId == null) throw IllegalStateException("请初始化SDK后再调用")
        BJCASDK.getInstance().sign(activity,mClientId,uniqueIdList) { s1: String ->
            val json = JSONObject(s1)
            val status = json.optString("status")
            val message = json.optString("message")
            // Maps the SDK status to a CASignResponse. For example, "1002" becomes code 0 with a
            // hint to set a stamp first, and "0" becomes code 1.
            when(status){
                "0"->{
                    result(CASignResponse(1,"签章成功,请等待后台数据同步"))
                }
                "1002"->{
                    result(CASignResponse(0,"您还未设置签章!请在 执业管理→CA认证 里设置签章."))
                }
                "1001"->{
                    result(CASignResponse(0,"当前未下载证书!请在 执业管理→CA认证 里下载证书."))
                }
                "1003"->{
                    result(CASignResponse(0,"签章失败!请联系管理员进行认证."))
                }
                "004x030"->{
                    // The dialog's confirm action updates the certificate. On success it calls
                    // sign again with the same ids and callback, so result can fire a second time.
                    PopupManager.showCenterConfirm(activity,
                        "温馨提示",
                        "前数字证书已过期，请更新",
                        "取消",
                        null,
                        "去更新",
                        {
                            updateCA(activity){
                                if(it) {
                                    sign(activity, uniqueIdList, result)
                                }
                            }
                        },
                        false,
                        true)
                    // This code-2 response is delivered immediately, before the user answers the
                    // dialog.
                    result(CASignResponse(2,"当前数字证书已过期，请更新"))
                }
                else->{
                    result(CASignResponse(0,"签章失败(${status}-${message})."))
                }
            }
        }
    }

    fun downloadCA(activity: Activity,phone:String, result: ((Boolean) -> Unit)){
        if(mClientId == null) throw IllegalStateException("请初始化SDK后再调用")

        // Not silent, so a failed download shows the error dialog before false is returned.
        BJCASDK.getInstance().certDown(activity,mClientId,phone) { s: String ->
            result(checkResult(activity,s))
        }
    }

    fun clearCert(context: Context){
        BJCASDK.getInstance().clearCert(context)
    }

    fun existsCert(context: Context):Boolean{
        if(mClientId==null) throw IllegalStateException("请初始化SDK后再调用")
        if(mOpenId==null){
            showToast("当前医生无CA信息记录")
            return false
        }
        // Requires both a locally stored certificate and an SDK open id equal to the one from the
        // backend config.
        return BJCASDK.getInstance().existsCert(context)&&mOpenId== BJCASDK.getInstance().getOpenId(context)
    }

    fun getCaUserInfo(context: Context, result: ((CAUserInfo?)->Unit)){
        if(mClientId==null) throw IllegalStateException("请初始化SDK后再调用")
        // existsCert may toast and return false when no open id is known. That case yields null
        // here.
        if(!existsCert(context)){
            result(null)
        }else{
            BJCASDK.getInstance().getUserInfo(context, mClientId) {s: String-> println(s)
                // Gson fills CAUserInfo by matching JSON field names. The raw string is printed
                // first.
                val caUser = Gson().fromJson(s,CAUserInfo::class.java)
                result(caUser)
            }
        }

    }

    fun getCaInfoByService(organCode: String = LoginHelper.getOrganCode(),result: ((CAInfoRes?) -> Unit)){
        scope.launch {
            val api = Api.instance.api
            val req = CaReq(organCode)
            when(val it = api.getCaInfo(req)){
                is ApiResult.Success -> {
                    result(it.data?.data)
                }
                is ApiResult.Failure -> {
                    // The backend error message is toasted before null is delivered.
                    showToast(it.errorMsg)
                    result(null)
                }
            }
        }
    }

    fun updateCA(activity: Activity,result: (Boolean)->Unit){
        if (mClientId==null) throw IllegalStateException("请初始化SDK后再调用")
        scope.launch {
            BJCASDK.getInstance().certUpdate(activity,mClientId){
                // The result goes through checkResult non-silently, so a failed update shows the
                // error dialog.
                result(checkResult(activity,it))
            }
        }
    }
    /**
     * code is 1 for success, 0 for failure and 2 for an expired certificate awaiting update.
     */
    data class CASignResponse(val code:Int,val message:String)

    data class CAUserInfo(
        val status: String,
        val message: String,
        val openId: String,
        val userName: String,
        val startTime: String,
        val endTime: String,
        val nowTime: String,
        val certUpdateTipDay: String,
        val existsStamp: Boolean,
        val deviceFit: Boolean,
        val enableUpdateCert: Boolean
    )
}
