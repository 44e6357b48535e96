package com.dy120.module.work

import com.dy120.testing.loginSeededDoctor
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.api.Api
import com.dy120.module.common.route.RouteNav
import com.dy120.module.common.utils.CAHelper
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.entity.BaseResponse
import com.dy120.module.entity.work.QueryActiveBusinessReq
import com.dy120.module.entity.work.QueryDocPracticeInfoReq
import com.dy120.module.entity.work.QueryIllnessTagReq
import com.dy120.module.work.page.WorkManagerActivity
import com.dy120.module.work.page.WorkOrganListActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The work pages as a doctor reaches them: logged in against the back-end replacement, from the app's route on. */
object WorkTesting {
    const val ORGAN = "1001"
    const val OTHER_ORGAN = "1002"

    /** Seed, then logs in through the app's Api and LoginHelper, and sets up CA signing as the login page does. */
    fun login() {
        loginSeededDoctor()
        CAHelper.initCA()
        assertTrue("CA config", waitFor { CAHelper.getOpenId() != null })
    }

    /** Idles the main looper until [done] holds (network calls run on IO threads); false after ~5 s. */
    fun waitFor(done: () -> Boolean): Boolean {
        repeat(250) {
            ShadowLooper.idleMainLooper()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Lets a reaction that should not come have its chance (~0.3 s). */
    fun settle() = com.dy120.testing.settle()

    /** The page the app started last, built and shown. */
    fun <T : Activity> opened(page: Class<T>): T = openedController(page).get()

    /** As [opened], with the page's controller (to make the page again). */
    fun <T : Activity> openedController(page: Class<T>): ActivityController<T> {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        assertTrue("no page started", waitFor { intent = app.nextStartedActivity; intent != null })
        assertEquals(page.name, intent!!.component?.className)
        return Robolectric.buildActivity(page, intent).setup()
    }

    fun noPageStarted(): Boolean {
        ShadowLooper.idleMainLooper()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity == null
    }

    fun organList(): WorkOrganListActivity {
        RouteNav.navWorkOrganList()
        val page = opened(WorkOrganListActivity::class.java)
        assertTrue(waitFor { page.mBinding.organRecyclerView.adapter!!.itemCount > 0 })
        return page
    }

    /** The work panel of one organisation, opened by a tap on its row in the list. */
    fun panel(organId: String = ORGAN): WorkManagerActivity {
        val list = organList()
        val rv = list.mBinding.organRecyclerView
        val adapter = rv.adapter as com.dy120.module.work.page.adapter.WorkOrganListAdapter
        row(rv, adapter.items.indexOfFirst { it.organId == organId }).performClick()
        val page = opened(WorkManagerActivity::class.java)
        assertTrue(waitFor { page.mBinding.serviceRecyclerView.adapter!!.itemCount > 0 })
        return page
    }

    /** The row at [position], scrolled into view. */
    fun row(rv: RecyclerView, position: Int): View {
        rv.scrollToPosition(position)
        var holder: RecyclerView.ViewHolder? = null
        assertTrue("row $position", waitFor { holder = rv.findViewHolderForAdapterPosition(position); holder != null })
        return holder!!.itemView
    }

    /** The row of the list whose texts include [text]. */
    fun rowWith(rv: RecyclerView, text: String): View {
        for (i in 0 until rv.adapter!!.itemCount) {
            val view = row(rv, i)
            if (text in texts(view)) return view
        }
        throw AssertionError("no row with $text")
    }

    fun texts(view: View): List<String> = when {
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Text of the last toast shown (ToastUtils draws its own view), after waiting for it. */
    fun toast(expected: String): String? {
        var last: String? = null
        waitFor {
            last = ShadowToast.getLatestToast()?.let { t -> t.view?.let { texts(it).joinToString() } ?: ShadowToast.getTextOfLatestToast() }
            last == expected
        }
        return last
    }

    private fun <T> data(call: suspend () -> ApiResult<BaseResponse<T>>): T {
        val res = runBlocking { call() }
        assertTrue("$res", res is ApiResult.Success)
        return (res as ApiResult.Success).data.data.also { assertNotNull(it) }!!
    }

    // What the server kept, read through the app's own Api.
    fun business(organId: String = ORGAN) = data { Api.instance.api.queryActiveBusiness(QueryActiveBusinessReq(organId)) }
    fun practice(organId: String = ORGAN) = data { Api.instance.api.queryDocPracticeInfo(QueryDocPracticeInfoReq(organId)) }
    fun tags(): List<String> = data { Api.instance.api.queryIllnessTag(QueryIllnessTagReq(LoginHelper.getDoctorUserID())) }
}
