/*
 * Checks the rules under the EMR flows: which records each status tab lists, paging on the first
 * tab, a list limited to one patient, how a short id number shows, what the edit page offers per
 * record status, and the refusal to sign without a stamp. Each test logs in fresh and stops Koin
 * afterwards. The tab helper waits for an exact row count rather than any rows, so it also waits
 * out a load still in progress.
 */
package com.dy120.module.emr

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dy120.module.common.route.RouteNav
import com.dy120.module.common.route.RouteTable
import com.dy120.module.emr.Doctor.opened
import com.dy120.module.emr.Doctor.row
import com.dy120.module.emr.Doctor.tapInPopup
import com.dy120.module.emr.Doctor.waitToast
import com.dy120.module.emr.Doctor.waitUntil
import com.dy120.module.emr.page.EMRDetailActivity
import com.dy120.module.emr.page.EMRListActivity
import com.dy120.module.emr.page.EditEMRActivity
import com.dy120.module.emr.page.EmrTabFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.therouter.TheRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** What the EMR jobs rest on: status tabs, the patient filter and paging, status-bound actions, refusals. */
@RunWith(RobolectricTestRunner::class)
class EmrRulesTest {

    @Before
    fun setUp() = Doctor.login()

    @After
    fun stopApp() = stopKoin()

    /**
     * Unlike the jobs test's helper, this waits until the list holds exactly rows items, so a
     * count of 20 and then 23 after paging tells the pages apart.
     */
    private fun tab(page: EMRListActivity, i: Int, rows: Int): RecyclerView {
        page.mBinding.tabLayout.getTabAt(i)!!.select()
        var list: RecyclerView? = null
        waitUntil("$rows rows on tab $i") {
            list = (page.supportFragmentManager.findFragmentByTag("f$i") as EmrTabFragment?)?.mBinding?.emrRV
            list?.adapter?.itemCount == rows
        }
        return list!!
    }

    @Test
    fun tabsListTheirStatusAndTheFirstTabLoadsMorePages() {
        val page = opened<EMRListActivity> { RouteNav.navEmr() }
        // Tab 1 lists the two records pending confirmation, and both rows must show that status.
        val toConfirm = tab(page, 1, 2)
        assertTrue((0..1).all { row(toConfirm, it).contains("待确认") })

        tab(page, 0, 20)
        val fragment = page.supportFragmentManager.findFragmentByTag("f0") as EmrTabFragment
        // What pulling up does; no footer is set in the app, so the gesture itself can't start it here.
        val refresh = fragment.mBinding.emrRefresh
        // SmartRefreshLayout keeps the listener in a private field, so reflection reads it and
        // calls it directly; if the library's field name differs, getDeclaredField throws
        // NoSuchFieldException.
        val pullUp = SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener").apply { isAccessible = true }
        (pullUp.get(refresh) as OnLoadMoreListener).onLoadMore(refresh)
        // The second page appends three records to the first 20, giving 23.
        waitUntil("the second page") { fragment.mBinding.emrRV.adapter!!.itemCount == 23 }
    }

    @Test
    fun openedForAPatientListsOnlyTheirRecords() {
        // Routing to the list with a patient id under the key "id" limits it; the seed holds 7
        // records for that patient, and every row must name them.
        val page = opened<EMRListActivity> { TheRouter.build(RouteTable.Emr.EMR_MAIN).withString("id", "50003").navigation() }
        val all = tab(page, 0, 7)
        assertTrue((0..6).all { row(all, it).contains("赵磊") })
    }

    @Test
    fun aShortIdNumberIsShownAsIs() {
        val page = opened<EMRDetailActivity> { RouteNav.navEmrDetail("ADM5004", "DYSRMYY") }
        // Waits for the exact id text: an id this short is shown unmasked, unlike the long one in
        // EmrJobsTest.
        waitUntil("the record") { page.mBinding.llBaseInfo.idCardNo.text.toString() == "T07" }
        assertEquals("初诊", page.mBinding.llCurrent.currentAdm.text.toString())
    }

    @Test
    fun theEditPageOffersWhatTheStatusAllows() {
        // Opens the edit page for an admission and waits until the patient name is filled,
        // returning its binding.
        fun edit(admId: String) = opened<EditEMRActivity> { RouteNav.navEditEmr(admId, "DYSRMYY") }.mBinding.also { b ->
            waitUntil("record $admId") { b.layoutBaseInfo.patientName.text.isNotEmpty() }
        }
        val toConfirm = edit("ADM5001")
        // A record to confirm shows only submit, labelled as a plain save, and no menstrual
        // history field for this patient.
        assertEquals(listOf(true, false, "保存"), listOf(toConfirm.tvSubmit.isShown, toConfirm.tvSave.isShown, toConfirm.tvSubmit.text))
        assertFalse(toConfirm.layoutHistory.menstrualHistoryLayout.isShown)
        val toSign = edit("ADM5002")
        // A record to sign shows both buttons and fills the menstrual history field.
        assertEquals(listOf(true, true, "保存并签名"), listOf(toSign.tvSubmit.isShown, toSign.tvSave.isShown, toSign.tvSubmit.text))
        assertEquals("月经规律", toSign.layoutHistory.menstrualHistoryEdit.text.toString())
        // The record read in the detail tests gets no bottom bar at all, so it offers nothing to
        // submit.
        assertEquals(View.GONE, edit("ADM5003").layoutBottom.visibility)
    }

    @Test
    fun signingWithoutAStampShowsTheRefusalAndSavingStillWorks() {
        val page = opened<EditEMRActivity> { RouteNav.navEditEmr("ADM5002", "DYSRMYY") }
        val b = page.mBinding
        waitUntil("the record") { b.layoutHistory.zdDesEdit.text.isNotEmpty() }

        // With no certificate or stamp set up here, choosing to sign shows the missing-stamp toast
        // and leaves the page open.
        b.tvSubmit.performClick()
        tapInPopup(page, "去签名")
        waitToast("您还未设置签章")
        assertFalse(page.isFinishing)

        // A plain save still works after the refusal: status 2 and the new exam text are kept.
        b.layoutHistory.checkDescEdit.setText("血常规正常")
        b.tvSave.performClick()
        waitToast("保存电子病历成功")
        waitUntil("the page to close") { page.isFinishing }
        val kept = Doctor.keptEmr("ADM5002")
        assertEquals(2, kept.status)
        assertEquals("血常规正常", kept.previousInfo!!.examineDesc)
    }
}
