package com.dy120.module.im

import android.widget.EditText
import android.widget.TextView
import com.dy120.module.im.ImKit.ADM
import com.dy120.module.im.ImKit.PATIENT_IM
import com.dy120.module.im.ImKit.bubbles
import com.dy120.module.im.ImKit.imHistory
import com.dy120.module.im.ImKit.items
import com.dy120.module.im.ImKit.openChat
import com.dy120.module.im.ImKit.waitUntil
import com.dy120.module.common.api.Api
import com.dy120.module.common.route.RouteNav
import com.dy120.module.entity.im.EndAdmReq
import com.dy120.module.home.page.PatientInfoActivity
import com.dy120.module.im.page.ChatC2CActivity
import kotlinx.coroutines.runBlocking
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Jobs 7, 8, 10 and 21: open the chat, send text, revoke, receive live (a card reloads the consultation). */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {
    @Before
    fun logIn() = ImKit.login()

    @After
    fun stopApp() = stopKoin()

    private fun type(page: ChatC2CActivity, text: String) {
        page.findViewById<EditText>(R.id.et_uikit_input).setText(text)
        page.findViewById<TextView>(R.id.tv_uikit_chat_send).performClick()
    }

    @Test
    fun job7_opensWithHeaderHistoryAndPullsOlder() {
        val page = openChat()
        waitUntil("the header") { page.findViewById<TextView>(R.id.tvPatientName).text.isNotEmpty() }
        assertEquals("李华", page.findViewById<TextView>(R.id.tvPatientName).text.toString())
        waitUntil("the remaining count") { page.findViewById<TextView>(R.id.tvOverageMsg).text.toString().startsWith("剩余") }
        // The newest 20 of the server's 26 messages, oldest first.
        assertEquals(20, items(page).size)
        assertEquals("患者消息7", bubbles(page).first())
        assertEquals("医生回复26", bubbles(page).last())
        assertTrue(items(page).last().isSelf)

        page.findViewById<SmartRefreshLayout>(R.id.refresh).autoRefresh()
        waitUntil("older messages") { items(page).size == 26 }
        assertEquals("患者消息1", bubbles(page).first())
    }

    @Test
    fun job7_theHeaderNamesTheServiceAsThePatientDetailDoes() {
        RouteNav.navPatientInfo("20001", "1001", "50003")
        val detail = ImKit.open(PatientInfoActivity::class.java)
        waitUntil("the patient's consultation") { detail.mViewModel.patientInfo.value != null }
        assertEquals("就医咨询", detail.mBinding.serveType.text.toString())
        detail.mBinding.sendButton.performClick()
        val chat = ImKit.open(ChatC2CActivity::class.java)
        waitUntil("the header") { chat.findViewById<TextView>(R.id.tvOrderType).text.isNotEmpty() }
        assertEquals("就医咨询", chat.findViewById<TextView>(R.id.tvOrderType).text.toString())
    }

    @Test
    fun job8_sendsTextAndIgnoresEmpty() {
        val page = openChat()
        val before = items(page).size
        val kept = imHistory().size
        type(page, "")
        ImKit.settle()
        assertEquals(before, items(page).size)
        assertEquals(kept, imHistory().size)

        type(page, "请按时服药")
        waitUntil("the sent message") { items(page).size == before + 1 }
        assertEquals("请按时服药", bubbles(page).last())
        val sent = imHistory().last()
        assertEquals(kept + 1, imHistory().size)
        assertEquals("请按时服药", sent.textElem.text)
        assertEquals(V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC, sent.status)
        assertTrue(sent.cloudCustomData.contains(ImKit.CARD))
        assertEquals("", page.findViewById<EditText>(R.id.et_uikit_input).text.toString())
    }

    @Test
    fun job10_revokesOwnMessageWithin120s() {
        val page = openChat()
        type(page, "发错了")
        waitUntil("the sent message") { bubbles(page).last() == "发错了" }
        val list = ImKit.chatList(page)
        val row = ImKit.row(list, items(page).size - 1)
        row.findViewById<TextView>(R.id.tvSenderMsg).performLongClick()
        val popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow!!
        popup.contentView.findViewById<android.view.View>(R.id.llRevoke).performClick()
        waitUntil("the message to leave the chat") { "发错了" !in bubbles(page) }
        assertEquals(V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED, imHistory().last { it.textElem?.text == "发错了" }.status)
    }

    @Test
    fun job21_receivesThePatientsMessagesLive() {
        val page = openChat()
        val before = items(page).size
        val msg = V2TIMManager.getMessageManager().createTextMessage("医生，我今天头有点晕")
        msg.cloudCustomData = "{\"busiId\":\"$ADM\",\"cardId\":\"${ImKit.CARD}\"}"
        V2TIMManager.getMessageManager().receiveC2CMessage(PATIENT_IM, msg)
        // Another consultation's message stays out of this chat.
        val other = V2TIMManager.getMessageManager().createTextMessage("别的问诊")
        other.cloudCustomData = "{\"busiId\":\"A70002\",\"cardId\":\"C50002\"}"
        V2TIMManager.getMessageManager().receiveC2CMessage("pat_50002", other)
        waitUntil("the live message") { items(page).size == before + 1 }
        ImKit.settle()
        assertEquals("医生，我今天头有点晕", bubbles(page).last())
        assertFalse(items(page).last().isSelf)
        assertFalse("别的问诊" in bubbles(page))
    }

    @Test
    fun job21_aLiveCardReloadsTheConsultation() {
        val page = openChat()
        val vm = page.mViewModel
        waitUntil("the consultation record") { vm.medicalRecord.value != null }
        assertEquals(20, vm.medicalRecord.value!!.currentNum)
        // Ended elsewhere; the notice card that follows makes the chat read it again.
        runBlocking { Api.instance.api.endAdm(EndAdmReq(ADM, "20001")) }
        val card = "{\"admissionId\":\"$ADM\",\"bizMsgType\":\"OTHER\",\"businessCode\":\"end_admission\",\"data\":{}}"
        val msg = V2TIMManager.getMessageManager().createCustomMessage(card.toByteArray())
        msg.cloudCustomData = "{\"busiId\":\"$ADM\",\"cardId\":\"${ImKit.CARD}\"}"
        V2TIMManager.getMessageManager().receiveC2CMessage(PATIENT_IM, msg)
        waitUntil("the record read again") { vm.medicalRecord.value!!.currentNum == 0 }
    }

    @Test
    fun rule_revokeOnlyWithin120sAndServerMessagesOnlyWhenRevokedInIm() {
        val page = openChat()
        val app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        val list = ImKit.chatList(page)
        // An own message of an hour ago offers no revoke.
        val old = bubbles(page).indexOf("医生回复24")
        ImKit.row(list, old).findViewById<TextView>(R.id.tvSenderMsg).performLongClick()
        assertEquals(null, app.latestPopupWindow)
        // The server's message of 30 s ago offers it, but no IM message matches: it stays.
        ImKit.row(list, items(page).size - 1).findViewById<TextView>(R.id.tvSenderMsg).performLongClick()
        app.latestPopupWindow!!.contentView.findViewById<android.view.View>(R.id.llRevoke).performClick()
        ImKit.settle()
        assertEquals("医生回复26", bubbles(page).last())
    }
}
