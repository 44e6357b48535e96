/*
 * Exercises the consultation chat page: opening with its header and paged history, sending text,
 * revoking, the message count that ends a consultation, and messages arriving live from the
 * patient. Each test logs in through ImKit first, and afterwards closes the pages and stops Koin.
 * Chats are opened either directly (openChat) or through the consultation list (chatFromList).
 * Assertions read the adapter items, the shown bubble texts and imHistory, a list of IM messages.
 * Server state is changed during some tests through Api.instance.api or an HTTP callback, to check
 * how the chat reacts to changes made elsewhere.
 */
package com.dy120.module.im

import android.widget.EditText
import android.widget.TextView
import com.dy120.module.im.ImKit.ADM
import com.dy120.module.im.ImKit.bubbles
import com.dy120.module.im.ImKit.chatFromList
import com.dy120.module.im.ImKit.imHistory
import com.dy120.module.im.ImKit.items
import com.dy120.module.im.ImKit.openChat
import com.dy120.module.im.ImKit.waitUntil
import com.dy120.module.common.api.Api
import com.dy120.module.common.route.RouteNav
import com.dy120.module.entity.im.AdmDelayReq
import com.dy120.module.entity.im.EndAdmReq
import com.dy120.module.home.HomeKit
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
import java.io.File

/** Jobs 7, 8, 10 and 21: open the chat, send text (the count ends it), revoke, receive live (a card reloads the consultation). */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {
    @Before
    fun logIn() = ImKit.login()

    @After
    fun stopApp() {
        HomeKit.close()
        stopKoin()
    }

    private fun type(page: ChatC2CActivity, text: String) = ImKit.send(page, text)

    /**
     * A long press on a sent bubble shows a popup window, reached through Robolectric's
     * latestPopupWindow; the !! fails the test when no popup was offered.
     */
    private fun revoke(page: ChatC2CActivity, position: Int) {
        ImKit.row(ImKit.chatList(page), position).findViewById<TextView>(R.id.tvSenderMsg).performLongClick()
        val popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow!!
        popup.contentView.findViewById<android.view.View>(R.id.llRevoke).performClick()
    }

    @Test
    fun job7_opensWithHeaderHistoryAndPullsOlder() {
        val page = openChat()
        waitUntil("the header") { page.findViewById<TextView>(R.id.tvPatientName).text.isNotEmpty() }
        assertEquals("李华", page.findViewById<TextView>(R.id.tvPatientName).text.toString())
        waitUntil("the remaining count") { page.findViewById<TextView>(R.id.tvOverageMsg).text.toString().startsWith("剩余") }
        // The newest 20 of the server's 26 messages, oldest first.
        assertEquals(20, items(page).size)
        // Of the 26 messages, the 6 oldest are left out, so number 7 comes first and the doctor's
        // 26th reply is last and marked as self.
        assertEquals("患者消息7", bubbles(page).first())
        assertEquals("医生回复26", bubbles(page).last())
        assertTrue(items(page).last().isSelf)

        // A pull to refresh loads the remaining 6 older messages, so the list reaches 26 and
        // starts at number 1.
        page.findViewById<SmartRefreshLayout>(R.id.refresh).autoRefresh()
        waitUntil("older messages") { items(page).size == 26 }
        assertEquals("患者消息1", bubbles(page).first())
    }

    @Test
    fun job7_theHeaderNamesTheServiceAsThePatientDetailDoes() {
        // The detail page is opened by route so that its send button leads into the chat, whose
        // header must show the same service type.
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
        // An empty text sends nothing: after settling, neither the list nor the IM history has
        // grown.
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
        // The sent message's cloudCustomData must contain the consultation card id, ImKit.CARD.
        assertTrue(sent.cloudCustomData.contains(ImKit.CARD))
        // A successful send clears the input field.
        assertEquals("", page.findViewById<EditText>(R.id.et_uikit_input).text.toString())
    }

    @Test
    fun job10_revokesOwnMessageWithin120s() {
        val page = openChat()
        type(page, "发错了")
        waitUntil("the sent message") { bubbles(page).last() == "发错了" }
        // The last position is the message just sent.
        revoke(page, items(page).size - 1)
        waitUntil("the message to leave the chat") { "发错了" !in bubbles(page) }
        // The IM record keeps the message but marks it LOCAL_REVOKED; only the chat list drops it.
        assertEquals(V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED, imHistory().last { it.textElem?.text == "发错了" }.status)
    }

    @Test
    fun job10_revokesOwnMessageOfTheServersHistoryAndGetsItsCountBack() {
        val first = chatFromList()
        type(first, "发错了")
        waitUntil("the sent message") { bubbles(first).last() == "发错了" }
        first.finish()
        // Opened again, the chat reads the message from the server's history of the card.
        val page = chatFromList()
        waitUntil("the message in the history") { bubbles(page).last() == "发错了" }
        assertEquals(3, items(page).last().msgSource)
        // Sending used one message: 20 becomes 19. Revoking it below gives the count back, to 20.
        assertEquals("剩余19条", ImKit.remaining(page))
        revoke(page, items(page).size - 1)
        waitUntil("the message to leave the chat") { "发错了" !in bubbles(page) }
        waitUntil("the count back") { ImKit.remaining(page) == "剩余20条" }
        page.finish()
        // After reopening, the seeded reply is last again, so the revoked message is gone from the
        // server's history too.
        val again = chatFromList()
        assertEquals("医生回复26", bubbles(again).last())
        assertEquals("剩余20条", ImKit.remaining(again))
    }

    @Test
    fun job8_theLastMessageEndsTheConsultationAndARefusalShowsItsMessage() {
        val page = chatFromList("黄敏")
        // The consultation id is taken from the intent that the list used to open the chat, so the
        // delay applies to this chat's consultation.
        val adm = page.intent.getBundleExtra("bundle")!!.getString("adm_id")!!
        val remain = page.mViewModel.medicalRecord.value!!.currentNum!!
        // Extended elsewhere by one message: the chat's count runs out first and the server refuses to end.
        runBlocking { Api.instance.api.admDelay(AdmDelayReq(adm, 1, "0")) }
        // Sends exactly the count the chat knows. The server allows one more, so it refuses to end
        // the consultation and reports 1 left.
        repeat(remain) { i ->
            type(page, "回复${i + 1}")
            waitUntil("reply ${i + 1}") { bubbles(page).lastOrNull() == "回复${i + 1}" }
        }
        ImKit.waitToast("问诊还有剩余条数")
        waitUntil("the server's count") { ImKit.remaining(page) == "剩余1条" }
        // Checks that no ended toast has appeared before the last allowed message is sent.
        assertFalse("咨询已结束" in ImKit.toasts())
        // The extra message uses up the server's count, so the consultation ends: state completed
        // and currentNum 0.
        type(page, "最后一条")
        ImKit.waitToast("咨询已结束")
        waitUntil("the ended state") { page.findViewById<TextView>(R.id.tvOrderState).text.toString() == "已完成" }
        waitUntil("no message left") { page.mViewModel.medicalRecord.value!!.currentNum == 0 }
    }

    @Test
    fun job21_receivesThePatientsMessagesLive() {
        val page = openChat()
        val before = items(page).size
        ImKit.patientSends(V2TIMManager.getMessageManager().createTextMessage("医生，我今天头有点晕"))
        // Another consultation's message stays out of this chat.
        ImKit.patientSends(V2TIMManager.getMessageManager().createTextMessage("别的问诊"), "A70002", "C50002", "pat_50002")
        waitUntil("the live message") { items(page).size == before + 1 }
        // Settling after the expected size is reached gives a wrongly routed message time to
        // arrive before the check that it is absent.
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
        // The chat starts with 20 messages left.
        assertEquals(20, vm.medicalRecord.value!!.currentNum)
        // Ended elsewhere; the notice card that follows makes the chat read it again.
        runBlocking { Api.instance.api.endAdm(EndAdmReq(ADM, "20001")) }
        // The card's admissionId is this chat's ADM, so the chat treats the card as its own.
        val card = "{\"admissionId\":\"$ADM\",\"bizMsgType\":\"OTHER\",\"businessCode\":\"end_admission\",\"data\":{}}"
        ImKit.patientSends(V2TIMManager.getMessageManager().createCustomMessage(card.toByteArray()))
        waitUntil("the record read again") { vm.medicalRecord.value!!.currentNum == 0 }
    }

    @Test
    fun job21_aFileFromThePatientTakesTheRowOfAMessageNotShownHere() {
        val page = chatFromList()
        val before = items(page).size
        val file = File.createTempFile("blood-test", ".pdf").apply { writeBytes(ByteArray(64)) }
        ImKit.patientSends(V2TIMManager.getMessageManager().createFileMessage(file.path, "血常规.pdf"))
        waitUntil("the file message") { items(page).size == before + 1 }
        // A file message is not shown as a file here; its row shows only the placeholder text,
        // once blank TextViews are filtered out.
        assertEquals(listOf("[卡片消息]"), ImKit.texts(ImKit.row(ImKit.chatList(page), before)).filter { it.isNotBlank() })
    }

    /** What the IM server reports of a reply the doctor sent from another phone (its own sequence): this phone's IM never carried it. */
    private fun sentFromAnotherPhone(text: String) {
        // The body has the shape of a C2C.CallbackAfterSendMsg callback. MsgTime is in seconds
        // (milliseconds / 1000), and CloudCustomData ties the reply to this consultation's id and
        // card.
        val body = org.json.JSONObject().put("CallbackCommand", "C2C.CallbackAfterSendMsg").put("From_Account", "doc_20001")
            .put("To_Account", ImKit.PATIENT_IM).put("MsgTime", System.currentTimeMillis() / 1000).put("MsgSeq", 1000)
            .put("CloudCustomData", "{\"busiId\":\"$ADM\",\"cardId\":\"${ImKit.CARD}\"}").put("ElemType", 1).put("Text", text)
        val c = java.net.URL("https://api.example:10112/cloud/imsys/im/callback").openConnection() as java.net.HttpURLConnection
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toString().toByteArray()) }
        // Reading responseCode sends the request, and the 200 check fails the test if the server
        // rejects the callback.
        assertEquals(200, c.responseCode)
    }

    @Test
    fun rule_revokeOnlyWithin120sAndServerMessagesOnlyWhenRevokedInIm() {
        // Reported before the chat opens, so the reply is already in the history it loads.
        sentFromAnotherPhone("另一台手机的回复")
        val page = openChat()
        val app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        // The seeded reply of three minutes ago offers no revoke.
        ImKit.row(ImKit.chatList(page), bubbles(page).indexOf("医生回复26")).findViewById<TextView>(R.id.tvSenderMsg).performLongClick()
        // No earlier popup exists in this test, so a null latestPopupWindow means the long press
        // on the old reply offered no revoke.
        assertEquals(null, app.latestPopupWindow)
        // The reply of now offers it, but no IM message matches: it stays, and the doctor is told.
        revoke(page, items(page).size - 1)
        ImKit.waitToast("未找到该消息，无法撤回")
        assertEquals("另一台手机的回复", bubbles(page).last())
    }
}
