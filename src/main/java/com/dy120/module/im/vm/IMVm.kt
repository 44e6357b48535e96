/*
 * Backs an IM consultation chat: each public action starts a coroutine through launchOnIO, asks
 * IMRepository for a flow, and collects it with a collector or callback object that is handed this
 * view model, while read-only LiveData views expose the private and internal fields. Some calls
 * depend on earlier ones: revokeRemoteMessage needs the IM account and card id stored by
 * getHistoryMessageFromService, and overAdm, reached from the message counters, needs
 * advisoryRecord to hold a value, which queryAdvisory and findByIdDetails request. setCountDown
 * owns one CountDownTimer that feeds countDown through secondToTime and is cancelled in onCleared.
 */
package com.dy120.module.im.vm

import android.os.CountDownTimer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.entity.BaseResponse
import com.dy120.module.entity.AdmStatus
import com.dy120.module.entity.diagnosis.DiagnoseBean
import com.dy120.module.entity.home.AdvisoryRecord
import com.dy120.module.entity.im.AdmAction
import com.dy120.module.entity.im.DocDelayEntity
import com.dy120.module.entity.im.ImAccountByAdmRes
import com.dy120.module.entity.im.MedicalRecordRes
import com.dy120.module.im.R
import com.dy120.module.im.repository.IMRepository
import com.dy120.module.im.uikit.bean.UIKitMenuBean
import com.dy120.module.im.uikit.bean.UIKitMessageBean
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.tencent.imsdk.v2.V2TIMManager

import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class IMVm(internal val mRp: IMRepository) : BaseViewModel() {

    /**
     * Holds at most one running timer; setCountDown cancels the old one before replacing it, and
     * onCleared cancels it for good.
     */
    private var timer: CountDownTimer? = null
    /**
     * Set only by getHistoryMessageFromService; until then revokeRemoteMessage returns without
     * doing anything.
     */
    private var mUserID: String? = null
    private var mCardId: String? = null

    private val _noMoreHistory = MutableLiveData<Boolean>()
    val noMoreHistory: LiveData<Boolean>
        get() = _noMoreHistory
    private val _headerMenu = MutableLiveData<List<UIKitMenuBean>>()
    val headerMenu: LiveData<List<UIKitMenuBean>>
        get() = _headerMenu
    private val _expandMenu = MutableLiveData<ArrayList<UIKitMenuBean>>()
    val expandMenu: LiveData<ArrayList<UIKitMenuBean>>
        get() = _expandMenu
    /**
     * Internal rather than private so other code in the module can write it, while outside callers
     * only see chatHistory.
     */
    internal val _chatHistory = MutableLiveData<List<UIKitMessageBean>>()
    val chatHistory: LiveData<List<UIKitMessageBean>>
        get() = _chatHistory
    internal val _medicalRecord = MutableLiveData<MedicalRecordRes>()
    val medicalRecord: LiveData<MedicalRecordRes> get() = _medicalRecord
    val advisoryRecord: UnPeekLiveData<AdvisoryRecord> = UnPeekLiveData<AdvisoryRecord>()
    internal val _surplusCount = MutableLiveData<Int>()
    val surplusCount: LiveData<Int> get() = _surplusCount
    /**
     * Public and mutable, but in this class only the setCountDown timer posts to it, always as
     * secondToTime strings.
     */
    val countDown = MutableLiveData<String>()
    internal val _delayInfo = MutableLiveData<DocDelayEntity>()
    val delayInfo: LiveData<DocDelayEntity> get() = _delayInfo
    internal val _quickReplay = MutableLiveData<List<String>>()
    val quickReplay: LiveData<List<String>> get() = _quickReplay
    internal val _diagnosisRecord = MutableLiveData<List<DiagnoseBean>>()
    val diagnosisRecord: LiveData<List<DiagnoseBean>> get() = _diagnosisRecord
    internal val _imAccount = MutableLiveData<ImAccountByAdmRes?>()
    val imAccount: LiveData<ImAccountByAdmRes?> get() = _imAccount
    internal val _revokeMessageSuccess = MutableLiveData<String>()
    val revokeMessageSuccess: LiveData<String> get() = _revokeMessageSuccess

    // 撤销本地消息
    internal fun revokeLocalMessage(sdkMsgId: String, remoteMsgId: String? = null) {
        // The local message lookup and the SDK revoke call both start on the IO coroutine, off the
        // caller's thread.
        launchOnIO {
            val msg = mRp.findMsg(sdkMsgId)
            // Posts remoteMsgId when one is given, otherwise sdkMsgId, and gives the message back to
            // the remaining count.
            V2TIMManager.getMessageManager()
                .revokeMessage(msg, RevokeLocalCallback(remoteMsgId, this@IMVm, sdkMsgId))
        }
    }

    // 撤销远端消息（IM服务器里面的消息）
    internal fun revokeRemoteMessage(msgId: String) {
        if (mUserID == null || mCardId == null) {
            return
        }
        // msgId is "timestamp_seq" of the IM message; it is found among the newest IM messages and
        // revoked there, and only that revoke reports success.
        val remoteMsgIdList = msgId.split("_")
        launchOnIO {
            // fromNewest = true makes the search start at the latest messages.
            mRp.getHistoryMessageFromIM(mUserID!!, mCardId!!, fromNewest = true)
                .collect(RevokeRemoteCollector(remoteMsgIdList, this@IMVm, msgId))
        }
    }

    /**
     * Builds two menus from the permission flags, compared with == true so a null flag counts as
     * false. With every flag false the header is [常用语] and the expand menu is [图片, 常用语]; with
     * every flag true the header has six entries (电子病历 right after 常用语) and the expand menu has
     * eight, with 电子病历 and 推荐医生 last. 推荐医生 never appears in the header.
     */
    internal fun buildMoreMenuData(bean: AdmAction) {
        val list = ArrayList<UIKitMenuBean>()
        val headerList = mutableListOf(
            UIKitMenuBean("常用语", R.drawable.im_ic_cyy)
        )
        list.add(UIKitMenuBean("图片", R.drawable.icon_im_normal_photo))
        if (bean.canMedicalHistory == true) {
            headerList.add(UIKitMenuBean("电子病历", R.drawable.im_ic_cyy))
        }
        list.add(UIKitMenuBean("常用语", R.drawable.icon_im_normal_common_terms))
        if (bean.canConsultAdvice == true) {
            list.add(UIKitMenuBean("咨询小结", R.drawable.icon_im_normal_summary))
            headerList.add(UIKitMenuBean("咨询小结", R.drawable.im_ic_zxxj))
        }
        if (bean.canDiagAdvice == true) {
            list.add(UIKitMenuBean("下诊断", R.drawable.icon_im_normal_diagnosis))
            headerList.add(UIKitMenuBean("下诊断", R.drawable.im_ic_xzd))
        }
        if (bean.canInspection == true) {
            list.add(UIKitMenuBean("检验检查", R.drawable.icon_im_normal_check))
            headerList.add(UIKitMenuBean("检验检查", R.drawable.im_ic_jyjc))
        }
        if (bean.canPrescribe == true) {
            list.add(UIKitMenuBean("开处方", R.drawable.icon_im_normal_prescribe))
            headerList.add(UIKitMenuBean("开处方", R.drawable.im_ic_kcf))
        }
        if (bean.canMedicalHistory == true) {
            list.add(UIKitMenuBean("电子病历", R.drawable.icon_im_normal_case_history))
        }
        if (bean.canRecommend == true) {
            list.add(UIKitMenuBean("推荐医生", R.drawable.icon_im_normal_doctor))
        }
        // postValue lets this run off the main thread; both lists are delivered later on the main
        // thread.
        _headerMenu.postValue(headerList)
        _expandMenu.postValue(list)
    }

     fun revokeMessage(msgId: String, isServiceMsg: Boolean) {
        launchOnIO {
            runRevokeMessage(isServiceMsg, msgId)
        }
    }

     /**
      * Acts only while the medical record status is 2. surplus 3 becomes 2; surplus 1 becomes 0
      * and then overAdm runs; a null count changes nothing. It uses setValue, so it must be called
      * on the main thread.
      */
     fun countdownMsgNum() {
        if (_medicalRecord.value?.status != 2) return
        var surplus = _surplusCount.value
        if (surplus != null && surplus >= 1) {
            surplus -= 1
            _surplusCount.value = surplus
        }
        if (surplus != null && surplus <= 0) {
            surplus = 0
            _surplusCount.value = surplus
        }
        if (surplus == 0) {
            overAdm()
        }
    }

     /**
      * Also gated on status 2; surplus 2 posts 3. Because postValue is asynchronous,
      * _surplusCount.value still reads the old number until the main thread applies the post.
      */
     fun revokeUpMsgNum() {
        if (_medicalRecord.value?.status != 2) return
        var surplus = _surplusCount.value
        if (surplus != null && surplus >= 1) {
            surplus += 1
            _surplusCount.postValue(surplus)
        }
        if (surplus == null || surplus <= 0) {
            surplus = 0
            _surplusCount.postValue(surplus)
        }
        if (surplus == 0) {
            overAdm()
        }
    }

     fun markUnread(admId: String) {
        launchOnIO {
            mRp.markUnread(admId).collect(MarkUnreadCollector)
        }
    }

    fun getImAccountByAdm(admId: String) {
        launchOnIO {
            mRp.getImAccountByAdm(admId).collect(IMVmImAccountCollector(this@IMVm))
        }
    }

    /**
     * queryAdvisory starts its own coroutine, so the details request and the advisory request run
     * with no fixed order between them.
     */
    fun findByIdDetails(admId: String, relationType: Int) {
        launchOnIO {
            mRp.findByIdDetails(admId, relationType).collect(IMVmFindByIdDetailsCollector(this@IMVm))
        }
        queryAdvisory(admId)
    }

     /**
      * The onStart hook runs before the request is sent, and the onCompletion hook gets the
      * failure cause, or null, whether the flow succeeds, fails or is cancelled.
      */
     fun admEnd(admId: String,relationType: Int) {
        launchOnIO {
            mRp.admEnd(admId)
                .onStart<ApiResult<BaseResponse<Any?>>> { IMVmAdmEndStart(this@IMVm)(this) }
                .onCompletion { IMVmAdmEndCompletion(this@IMVm)(this, it) }
                .collect(IMVmAdmEndCollector(this@IMVm, admId, relationType))
        }
    }

     /**
      * Does nothing while advisoryRecord has no value; otherwise the current record is passed to
      * overAdmRecord on the IO coroutine.
      */
     fun overAdm() {
        advisoryRecord.value?.let { it ->
            launchOnIO {
                overAdmRecord(it)
            }
        }
    }

     fun queryDiagnoseList(admId: String) {
        launchOnIO {
            mRp.queryDiagnoseList(admId)
                .collect(DiagnoseListCollector(this@IMVm))
        }
    }

     fun deleteDiagnosis(admId: String,id: String) {
        launchOnIO {
            // Only the diagnosis id goes to the repository; admId is passed to the collector.
            mRp.deleteDiagnosis(id)
                .onStart<ApiResult<BaseResponse<String?>>> { IMVmDeleteDiagnosisStart(this@IMVm)(this) }
                .onCompletion { IMVmDeleteDiagnosisCompletion(this@IMVm)(this, it) }
                .collect(IMVmDeleteDiagnosisCollector(this@IMVm, admId))
        }
    }

     /**
      * Falls back to an empty string when the advisory record or its admId is missing.
      */
     val admId: String
        get() = advisoryRecord.value?.admId?:""

    fun queryAdvisory(admId: String) {
        launchOnIO {
            mRp.queryAdvisory(admId)
                .collect(AdvisoryRecordCollector(this@IMVm, admId))
        }
    }

     fun queryDelayInfo(admId: String) {
        launchOnIO {
            // onCompletion hides the loading indicator after success, error or cancellation alike.
            mRp.queryDelayInfo(admId)
                .onStart { showQueryingLoading() }
                .onCompletion { hideLoading() }
                .collect(DelayInfoCollector(this@IMVm))
        }
    }

    /**
     * With status described as 问诊中 and servWay 1, callStatus 1 returns that description and any
     * other callStatus, including null, returns 待拨打; for every other status or servWay the
     * description is returned unchanged.
     */
    fun getOrderStatus(status: Int, servWay: Int? = null, callStatus: Int? = null): String? {
        return if (AdmStatus.getDesc(status) == "问诊中" && servWay != null && 1 == servWay) {
            if (callStatus != null && 1 == callStatus) {
                AdmStatus.getDesc(status)
            } else {
                "待拨打"
            }
        } else AdmStatus.getDesc(status)
    }

     fun admDelay(admId: String, msgIncrease: Int, timeIncrease: String,relationType: Int) {
        launchOnIO {
            mRp.admDelay(admId, msgIncrease, timeIncrease)
                .onStart<ApiResult<BaseResponse<Any?>>> { IMVmAdmDelayStart(this@IMVm)(this) }
                .onCompletion { IMVmAdmDelayCompletion(this@IMVm)(this, it) }
                .collect(IMVmAdmDelayCollector(this@IMVm, admId, relationType))
        }
    }

    fun setCountDown(res: MedicalRecordRes) {
        // Times are in milliseconds, because CountDownTimer takes milliseconds and onTick divides
        // by 1000. A missing time counts as 0, and a past endTime is clamped to 0, so onFinish
        // fires at once.
        val countdown = (res.endTime ?: 0L) - (res.nowTime ?: 0L)
        val validCountdown = countdown.coerceAtLeast(0)
        // A reload (after an extension, say) replaces the running timer rather than adding one.
        timer?.cancel()
        timer = object : CountDownTimer(validCountdown, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // For example 90500 ms left becomes 90 seconds, shown as "00:01:30".
                countDown.postValue(secondToTime(millisUntilFinished / 1000))
            }

            override fun onFinish() {
                countDown.postValue(secondToTime(0))
            }
        }
        timer?.start()
    }

    /**
     * Cancelling here stops ticks from posting to countDown after the view model is gone.
     */
    override fun onCleared() {
        timer?.cancel()
        timer = null
        super.onCleared()
    }

    // 展示成时分秒
    internal fun secondToTime(_second: Long): String {
        var second = _second
        val day = 60 * 60 * 24L // 天
        val month = 30 * day //月
        val year = 365 * day //年
        // Splits the seconds into years of 365 days, months of 30 days, days, hours, minutes and
        // seconds, each step taking the remainder of the one before.
        val showYear = second / year
        second %= year
        val showMonth = second / month
        second %= month
        val showDay = second / day
        second %= day
        val showHour = second / 3600 //单位：小时
        second %= 3600 // 减去h
        val showMin = second / 60 //单位：分钟
        second %= 60 //减去分钟
        val showSec = second //秒
        // 不足三天时按总小时数显示
        val totalHour = _second / 3600
        // Examples: 400 days gives "1年1月5天", 40 days "1月10天", 4 days 1 hour "4天1小时", and exactly 3
        // days (259200 s) is not over the limit, so it shows "72:00:00".
        return if (showYear > 0) {
            if (showMonth > 0) {
                "$showYear" + "年" + showMonth + "月" + showDay + "天"
            } else {
                "$showYear" + "年" + showDay + "天"
            }
        } else if (showMonth > 0) {
            "$showMonth" + "月" + showDay + "天"
        } else if (_second > 3 * day) {
            "$showDay" + "天" + showHour + "小时"
        } else "${if (totalHour >= 10) totalHour else "0$totalHour"}:${if (showMin >= 10) showMin else "0$showMin"}:${if (showSec >= 10) showSec else "0$showSec"}"

    }

    fun getHistoryMessageFromService(imAccount: String, cardId: String, doctorId: String, businessCode: String) {
        // The account and card id are stored before the request starts, so they stay set for
        // revokeRemoteMessage even if the history load fails.
        mUserID = imAccount
        mCardId = cardId
        launchOnIO {
            mRp.getC2CHistoryList(imAccount, cardId, doctorId, businessCode)
                .collect(IMVmHistoryMessageFlowCollector(this@IMVm))
        }
    }

    //  获取快捷回复
    fun getQuickReplay() {
        // Runs the quick-reply request on the IO coroutine and hands the flow to a collector that
        // receives this view model.
        launchOnIO {
            mRp.getQuickReplay()
                .collect(IMVmQuickReplayCollector(this@IMVm))
        }
    }
}
