/*
 * Loads a consultation's chat history from two sources, the Tencent IM cloud and the app server,
 * and wraps the server's consultation calls as flows through request. Three fields hold the paging
 * state and are shared by both history paths. mNoHistoryByIM picks the source in
 * getC2CHistoryList. mLastMsg is the IM cursor and mLastMsgId is the server cursor. Server pages
 * also fall back to mLastMsg as their cursor, so the two paths depend on each other through these
 * fields. Messages from both sources go through TimMsgParser, and IM pages are then filtered by
 * card id.
 */
package com.dy120.module.im.repository

import com.blankj.utilcode.util.LogUtils
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseRepository
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.entity.diagnosis.DelDiagnosticReq
import com.dy120.module.entity.diagnosis.DiagnoseListReq
import com.dy120.module.entity.im.AdmDelayReq
import com.dy120.module.entity.im.EndAdmReq
import com.dy120.module.entity.im.GetImMessageReq
import com.dy120.module.entity.im.ImAccountByAdmReq
import com.dy120.module.entity.im.MarkUnreadReq
import com.dy120.module.entity.im.MedicalRecordReq
import com.dy120.module.entity.im.QueryAdvisoryReq
import com.dy120.module.entity.im.RemoteMsg
import com.dy120.module.entity.im.UpdateAdmReq
import com.dy120.module.im.uikit.bean.UIKitMessageBean
import com.dy120.module.im.uikit.tim.parser.TimMsgParser
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine

class IMRepository : BaseRepository() {
    /**
     * Starts true, so the first getC2CHistoryList call goes to the server; it is also set true
     * when an older IM page comes back empty.
     */
    private var mNoHistoryByIM: Boolean = true
    /**
     * IM paging anchor: the last message of the previous older page; while null, an older-page
     * request starts from the newest message.
     */
    private var mLastMsg: V2TIMMessage? = null
    /**
     * Server paging cursor: the msgId of the last item of the previous non-empty server page.
     */
    private var mLastMsgId: String? = null

    // 按 cardId 过滤消息列表，cardId 为空时返回原列表
    private fun filterMsgByCardId(
        list: List<UIKitMessageBean>,
        cardId: String?
    ): List<UIKitMessageBean> {
        // A null cardId returns the input list unchanged. Otherwise only messages whose
        // cloudCustomData.cardId equals it are kept, and messages without cloudCustomData are
        // dropped. For example, with cardId "A" and messages tagged A, B and untagged, only the A
        // message remains.
        cardId?.let {
            val newList = mutableListOf<UIKitMessageBean>()
            for (msg in list) {
                if (msg.cloudCustomData != null) {
                    msg.cloudCustomData?.let { data ->
                        if (it == data.cardId) {
                            newList.add(msg)
                        }
                    }
                }
            }
            return newList
        } ?: run {
            return list
        }
    }

    /**
     * 获取历史消息列表【IM】云端
     * getC2CHistoryMessageList
     */
    private suspend fun getC2CHistoryMessageList(userID: String, cardId: String, fromNewest: Boolean) =
        suspendCancellableCoroutine<List<UIKitMessageBean>> {
            // Fetches 20 messages per call. The anchor is null for fromNewest and mLastMsg
            // otherwise. Filtering happens after the fetch, so a returned page can hold fewer than
            // 20 items even when more history exists.
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(
                userID,
                20,
                if (fromNewest) null else mLastMsg,
                object : V2TIMValueCallback<List<V2TIMMessage>> {
                    override fun onSuccess(tIMMessages: List<V2TIMMessage>?) {
                        //获取消息列表成功
                        if (fromNewest) {
                            // A look-up from the newest message leaves the paging state alone.
                            it.resume(filterMsgByCardId(TimMsgParser.parser(tIMMessages.orEmpty()), cardId))
                        } else if (tIMMessages.isNullOrEmpty()) {
                            mNoHistoryByIM = true
                            it.resume(emptyList()) // 找不到历史了
                        } else {
                            // The last element becomes the anchor for the next older page; this
                            // runs before filtering, so paging advances even if every message is
                            // filtered out.
                            mLastMsg = tIMMessages[tIMMessages.size - 1]
                            val uiList =
                                TimMsgParser.parser(tIMMessages) // 转换
                            it.resume(filterMsgByCardId(uiList, cardId))
                        }
                    }

                    // Failures are logged and resume with an empty list, leaving the paging fields
                    // untouched, so callers cannot tell an error from an empty page.
                    override fun onError(code: Int, desc: String?) {
                        LogUtils.e(code, desc)
                        it.resume(emptyList())
                    }
                })
        }


    /**
     * 以 Flow 形式获取【IM】云端历史消息
     */
    fun getHistoryMessageFromIM(userID: String, cardId: String, fromNewest: Boolean = false) = request {
        // Emits a single list per collection, and each older-page call moves mLastMsg forward.
        emit(getC2CHistoryMessageList(userID, cardId, fromNewest))
    }

    /**
     * 获取历史消息：IM 无历史时从服务器拉取，否则从 IM 云端拉取
     */
    fun getC2CHistoryList(
        imAccount: String,
        cardId: String,
        doctorUserId: String,
        businessCode: String
    ): Flow<Flow<List<UIKitMessageBean>?>> = request {
        // Returns a flow of flows, so the caller must collect the inner flow to get the list.
        if (mNoHistoryByIM) {
            emit(getC2CRemoteHistoryMessageList(cardId, doctorUserId, businessCode))
        } else {
            emit(getHistoryMessageFromIM(imAccount, cardId))
        }
    }


    // 获取服务器历史聊天记录
    private fun getC2CRemoteHistoryMessageList(
        cardId: String,
        doctorUserId: String,
        businessCode: String
    ): Flow<ArrayList<UIKitMessageBean>?> = request {
        val req = GetImMessageReq(cardId, doctorUserId)
        //是分页查询的下一页
        when {
            // The server cursor takes precedence; otherwise the IM anchor is encoded as
            // timestamp_seq, e.g. timestamp 1700 and seq 5 give "1700_5". With neither set, msgId
            // stays unset and the first page is requested.
            mLastMsgId != null -> req.msgId = mLastMsgId
            mLastMsg != null -> req.msgId = "${mLastMsg!!.timestamp}_${mLastMsg!!.seq}"
        }

        req.businessCode = businessCode
        req.userId = LoginHelper.getUserId()
        when (val res = mApi.getImMessage(req)) {
            is ApiResult.Failure -> {
                LogUtils.e(res.errorMsg)
                emit(null)
            }
            is ApiResult.Success -> {
                val body = res.data
                val data = body?.data
                // A missing body or an empty page emits null and leaves mLastMsgId unchanged, so
                // the next call repeats the same cursor.
                if (body == null || data == null || data.isEmpty()) {
                    emit(null)
                } else {
                    // The cursor is read from the last item before the list is reversed. A server
                    // page [m3, m2, m1] sets the cursor to m1's id and emits [m1, m2, m3].
                    mLastMsgId = (data[data.size - 1] as RemoteMsg).msgId
                    val list = arrayListOf<UIKitMessageBean>()
                    for (item in data.reversed()) {
                        list.add(TimMsgParser.parser((item as RemoteMsg)))
                    }
                    emit(list)
                }
            }
        }

    }

    // 根据msgId获取消息详情
    suspend fun findMsg(msgId: String): V2TIMMessage? = suspendCancellableCoroutine {
        // Looks up a single message id and resumes with the first match, or with null on an empty
        // result or an error.
        V2TIMManager.getMessageManager().findMessages(
            listOf(msgId),
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(messages: List<V2TIMMessage>?) {
                    if (messages.isNullOrEmpty()) {
                        it.resume(null)
                    } else {
                        it.resume(messages[0])
                    }
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    it.resume(null)
                }
            }
        )
    }


    // 追加问诊时长
    fun admDelay(admId: String, msgIncrease: Int, timeIncrease: String) = request {
        // These wrappers build the request object and emit whatever mApi returns, without
        // inspecting it.
        emit(
            mApi.admDelay(
                AdmDelayReq(
                    admId,
                    msgIncrease,
                    timeIncrease
                )
            )
        )
    }

    // 结束问诊
    fun admEnd(admId: String) = request {
        // The !! throws inside the flow when no doctor ID is stored.
        emit(mApi.endAdm(EndAdmReq(admId, LoginHelper.getDoctorID()!!)))
    }

    // 删除诊断卡片
    fun deleteDiagnosis(id: String) = request {
        emit(mApi.deleteDiagnosis(DelDiagnosticReq(id)))
    }

    // 获取病历详情
    fun findByIdDetails(admId: String, relationType: Int) = request {
        emit(mApi.findByIdDetails(MedicalRecordReq(admId, relationType)))
    }

    // 根据问诊获取IM账号
    fun getImAccountByAdm(admId: String) = request {
        emit(mApi.getImAccountByAdmission(ImAccountByAdmReq(admId)))
    }

    //获取快捷回复
    fun getQuickReplay() = request {
        emit(mApi.quickReply())
    }

    // 标记未读
    fun markUnread(admId: String) = request {
        // A missing IM account sends a null thirdSdkAccount rather than failing.
        emit(
            mApi.markUnread(
                MarkUnreadReq(
                    admId,
                    LoginHelper.getIMAccount()?.thirdSdkAccount
                )
            )
        )
    }

    // 标记消息已处理
    fun overAdm(admId: String) = request {
        emit(mApi.overAdm(UpdateAdmReq(admId)))
    }

    // 查询咨询记录
    fun queryAdvisory(admId: String) = request {
        emit(mApi.queryAdvisory(QueryAdvisoryReq(admId)))
    }

    // 查询追加时长信息
    fun queryDelayInfo(admId: String) = request {
        emit(mApi.queryDelayInfo(UpdateAdmReq(admId)))
    }

    // 查询诊断卡片列表
    fun queryDiagnoseList(admId: String) = request {
        emit(mApi.queryDiagnoseList(DiagnoseListReq(admId, 1)))
    }
}
