package com.dy120.module.im

import com.dy120.testing.loginSeededDoctor
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dy120.module.common.callback.TIMLoginCallback
import com.dy120.module.common.route.RouteNav
import com.dy120.module.common.utils.TIMUtils
import com.dy120.module.home.HomeKit
import com.dy120.module.home.page.HomeActivity
import com.dy120.module.home.page.MessageFragment
import com.dy120.module.home.page.PendingMessageFragment
import com.dy120.module.im.uikit.adapter.ExpandMenuAdapter
import com.dy120.module.im.page.ChatC2CActivity
import com.dy120.module.im.page.adapter.ChatAdapter
import com.dy120.module.im.uikit.bean.UIKitMessageBean
import com.dy120.module.im.uikit.tim.TIMManager
import com.lxj.xpopup.core.BasePopupView
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A doctor in the consultation chat, against the back-end and IM replacements. */
object ImKit {
    const val ADM = "A70001"
    const val CARD = "C50001"
    const val PATIENT_IM = "pat_50001"

    /** Seed back, logged in as the app does (session kept, IM signed in). */
    fun login() {
        val res = loginSeededDoctor()
        val app = RuntimeEnvironment.getApplication()
        TIMUtils.initSdk(TIMManager.sdkAppId(app))
        var ok = false
        TIMUtils.loginIM(res.sdkLogin!!.thirdSdkAccount!!, res.sdkLogin!!.sig!!, object : TIMLoginCallback {
            override fun onSuccess() { ok = true }
            override fun onError(code: Int, msg: String?) {}
        })
        waitUntil("IM sign-in") { ok }
    }

    /** The chat opened by its route, built and shown, its history loaded. */
    fun openChat(admId: String = ADM, cardId: String = CARD): ChatC2CActivity {
        RouteNav.navChat(admId, cardId, "zxmz")
        val intent = started()
        val page = Robolectric.buildActivity(ChatC2CActivity::class.java, intent).setup().get()
        waitUntil("the chat history") { items(page).isNotEmpty() }
        return page
    }

    /**
     * The chat as the doctor reaches it: home, its 待处理 list, the row of [patient]; built and
     * shown, its consultation loaded. [HomeKit.close] ends the pages.
     */
    fun chatFromList(patient: String = "李华"): ChatC2CActivity {
        val home = HomeKit.build(HomeActivity::class.java)
        val list = HomeKit.until("the 待处理 list") {
            home.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().firstOrNull()?.childFragmentManager
                ?.fragments?.filterIsInstance<PendingMessageFragment>()?.firstOrNull { it.isResumed }?.mBinding?.rvMessage
        }
        HomeKit.tap(HomeKit.until("$patient's row") { HomeKit.rows(list).firstOrNull { patient in texts(it) } })
        val page = HomeKit.openStarted<ChatC2CActivity>()
        waitUntil("the consultation and its chat account") {
            page.mViewModel.medicalRecord.value != null && page.mViewModel.admId.isNotEmpty() && page.mViewModel.imAccount.value != null
        }
        settle()
        return page
    }

    /** Types [text] into the chat's input and taps send. */
    fun send(page: Activity, text: String) {
        page.findViewById<EditText>(R.id.et_uikit_input).setText(text)
        page.findViewById<TextView>(R.id.tv_uikit_chat_send).performClick()
    }

    /** [msg] from the patient of [card] in consultation [adm], delivered by the IM replacement. */
    fun patientSends(msg: V2TIMMessage, adm: String = ADM, card: String = CARD, from: String = PATIENT_IM) {
        msg.cloudCustomData = "{\"busiId\":\"$adm\",\"cardId\":\"$card\"}"
        V2TIMManager.getMessageManager().receiveC2CMessage(from, msg)
    }

    /** The remaining count the chat's header shows. */
    fun remaining(page: Activity): String = texts(page.findViewById(R.id.tvOverageMsg)).joinToString("")

    /** Taps [name] in the chat's expand menu (opened by its + button). */
    fun tapExpandMenu(page: Activity, name: String) {
        page.findViewById<View>(R.id.ftv_uikit_chat_menu).performClick()
        var menu: RecyclerView? = null
        waitUntil("the expand menu") {
            menu = all(page.window.decorView).filterIsInstance<RecyclerView>()
                .firstOrNull { it.adapter is ExpandMenuAdapter && (it.adapter?.itemCount ?: 0) > 0 }
            menu != null
        }
        var row = all(menu!!).first { it is TextView && it.text == name }
        while (row.parent !== menu) row = row.parent as View
        row.performClick()
    }

    fun started(): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        waitUntil("a page to start") { app.nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    fun <T : Activity> open(cls: Class<T>, intent: Intent = started()): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    fun chatList(page: Activity): RecyclerView = page.findViewById(R.id.rvMessage)

    fun items(page: Activity): List<UIKitMessageBean> = (chatList(page).adapter as ChatAdapter).items

    /** The texts of the chat's messages, oldest first. */
    fun bubbles(page: Activity): List<String> = items(page).map {
        it.imMsg?.textElem?.text ?: it.remoteMsg?.msgContent ?: ""
    }

    /** The messages the IM replacement keeps with the patient, oldest first. */
    fun imHistory(peer: String = PATIENT_IM): List<V2TIMMessage> {
        var got: List<V2TIMMessage>? = null
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(peer, 100, null,
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(t: List<V2TIMMessage>) { got = t }
                override fun onError(code: Int, desc: String?) { got = emptyList() }
            })
        waitUntil("IM history") { got != null }
        return got!!.reversed()
    }

    fun waitUntil(what: String, done: () -> Boolean) {
        com.dy120.testing.until(what, 50) { done() }
    }

    /** Lets pending work run for a while (when waiting for nothing to happen). */
    fun settle() = repeat(15) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }

    fun toasts(): List<String> = com.dy120.testing.toasts()

    fun waitToast(text: String) = com.dy120.testing.waitToast(text, 50)

    fun texts(view: View): List<String> = com.dy120.testing.texts(view)

    fun all(view: View): List<View> = com.dy120.testing.all(view)

    /** The row of a list at [position], laid out. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun popup(page: Activity): BasePopupView? = com.dy120.testing.popup(page)

    /** Taps the view showing [text] in the popup over the page. */
    fun tapInPopup(page: Activity, text: String) {
        var popup: BasePopupView? = null
        waitUntil("a popup with $text") { popup(page)?.also { popup = it }?.let { p -> all(p).any { it is TextView && it.text.toString() == text } } == true }
        var target: View = all(popup!!).last { it is TextView && it.text.toString() == text }
        // A list row takes the tap on its item view.
        var v: View = target
        while (v.parent is View && v.parent !is RecyclerView) v = v.parent as View
        if (v.parent is RecyclerView) target = v
        target.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
