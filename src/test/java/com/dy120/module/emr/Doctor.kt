package com.dy120.module.emr

import com.dy120.testing.loginSeededDoctor
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.api.Api
import com.dy120.module.common.utils.CAHelper
import com.dy120.module.entity.emr.EmrDetailReq
import com.dy120.module.entity.emr.EmrDetailRes
import com.dy120.module.entity.emr.PresDetailsRes
import com.dy120.module.entity.emr.QueryPresDetailsReq
import com.dy120.testing.TestServer
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A doctor driving the app against the back-end replacement: login, pages, taps, what shows. */
object Doctor {

    /** Seed put back, then logged in as the app does after a login (session kept, CA set up). */
    fun login() {
        loginSeededDoctor()
        CAHelper.initCA()
        waitUntil("the CA set-up") { CAHelper.getOpenId() != null }
    }

    /** What the server keeps of a record. */
    fun keptEmr(admId: String): EmrDetailRes =
        (runBlocking { Api.instance.api.getEmrDetail(EmrDetailReq(admId)) } as ApiResult.Success).data.data!!

    /** What the server keeps of a prescription. */
    fun keptPres(id: String): PresDetailsRes =
        (runBlocking { Api.instance.api.queryPresDetails(QueryPresDetailsReq(id)) } as ApiResult.Success).data.data!!

    /** Runs the main looper (its clock too) until [done] holds, giving the IO threads time (5 s at most). */
    fun waitUntil(what: String, done: () -> Boolean) {
        com.dy120.testing.until(what, 50) { done() }
    }

    /** The page the app started last (after [action]), built and shown. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> opened(action: () -> Unit = {}): T {
        action()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        waitUntil("a page to open") { app.nextStartedActivity?.also { intent = it } != null }
        val page = Class.forName(intent!!.component!!.className) as Class<T>
        return Robolectric.buildActivity(page, intent).setup().get()
    }

    /** The next page the app starts, not built. */
    fun startedIntent(): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        waitUntil("a page to start") { app.nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /** Texts of every toast shown so far. */
    fun toasts(): List<String> = com.dy120.testing.toasts()

    fun waitToast(text: String) = com.dy120.testing.waitToast(text, 50)

    fun texts(view: View): List<String> = com.dy120.testing.texts(view)

    /** Whether a list shows rows (an empty one shows a single state row). */
    fun filled(list: RecyclerView?) = (list?.adapter as? BaseQuickAdapter<*, *>)?.items?.isNotEmpty() == true

    /** The texts of one list row, laid out. */
    fun row(list: RecyclerView, position: Int): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        list.scrollToPosition(position)
        ShadowLooper.idleMainLooper()
        return texts(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    fun tapRow(list: RecyclerView, position: Int) {
        row(list, position)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The popup shown over the page, or null. */
    fun popup(page: Activity): BasePopupView? = com.dy120.testing.popup(page)

    /** Taps the view showing [text] in the popup over the page. */
    fun tapInPopup(page: Activity, text: String) {
        var popup: BasePopupView? = null
        waitUntil("a popup") { popup(page)?.also { popup = it } != null }
        val target = all(popup!!).lastOrNull { it is TextView && it.text.toString() == text }
        assertTrue("no \"$text\" in ${texts(popup!!)}", target != null)
        target!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    fun all(view: View): List<View> = com.dy120.testing.all(view)

    /** The doctor's certificate downloaded and stamp drawn, as on the CA page. */
    fun caReady(page: Activity) {
        var done = 0
        CAHelper.downloadCA(page, TestServer.ACCOUNT) { if (it) CAHelper.setSign(page) { s -> if (s != null) done = 1 } }
        waitUntil("certificate and stamp") { done == 1 }
    }
}
