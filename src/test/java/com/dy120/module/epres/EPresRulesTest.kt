/*
 * Checks the rules behind the prescription jobs. The search page ignores an empty query, a history
 * tag searches again and clearing the history removes its tags. The status of a prescription
 * decides the hint and buttons on its detail page, and another doctor's prescription is refused. A
 * partial stop whose signature fails leaves both pages open, while checking every drug turns it
 * into a whole stop.
 */
package com.dy120.module.epres

import android.view.View
import com.dy120.module.common.route.RouteNav
import com.dy120.module.emr.Doctor
import com.dy120.module.emr.Doctor.filled
import com.dy120.module.emr.Doctor.opened
import com.dy120.module.emr.Doctor.tapInPopup
import com.dy120.module.emr.Doctor.tapRow
import com.dy120.module.emr.Doctor.texts
import com.dy120.module.emr.Doctor.waitToast
import com.dy120.module.emr.Doctor.waitUntil
import com.dy120.module.epres.EPresJobsTest.Companion.detail
import com.dy120.module.epres.page.EPresDetailActivity
import com.dy120.module.epres.page.EPresSearchActivity
import com.dy120.module.epres.page.EmergencyStopPresActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** What the prescription jobs rest on: the search history, status-bound hints and actions, stop checks. */
@RunWith(RobolectricTestRunner::class)
class EPresRulesTest {

    @Before
    fun setUp() = Doctor.login()

    @After
    fun stopApp() = stopKoin()

    @Test
    fun emptySearchIsIgnoredTagsSearchAgainAndClearingRemovesThem() {
        val page = opened<EPresSearchActivity> {
            opened<com.dy120.module.epres.page.EPresListActivity> { RouteNav.navEPres() }.mBinding.llSearch.performClick()
        }
        val b = page.mBinding
        // With nothing typed, search stays on the history, pager item 0.
        b.tvSearch.performClick()
        assertEquals(0, b.vp2.currentItem)

        b.etSearch.setText("李")
        b.tvSearch.performClick()
        b.ivBack.performClick()
        val history = page.supportFragmentManager.findFragmentByTag("f0")!!.requireView()
        waitUntil("the tag") { texts(history).contains("李") }
        // Tapping the tag runs that search again, so the pager moves to the results.
        Doctor.all(history).first { it is android.widget.TextView && it.text.toString() == "李" }.performClick()
        assertEquals(1, b.vp2.currentItem)

        b.ivBack.performClick()
        // The clear button in the history view removes the tags; the wait covers the view updating
        // after the click.
        history.findViewById<View>(com.dy120.module.epres.R.id.ivClearHistory).performClick()
        waitUntil("the tags to go") { !texts(history).contains("李") }
    }

    @Test
    fun statusDecidesHintAndActions() {
        val returned = detail("MOS1001").mBinding
        // A returned prescription shows its return reason and the update button, with no sign
        // button.
        assertEquals(listOf("已退回", "退回原因：", "氨氯地平用量超出常规剂量"),
            listOf(returned.tvOrderStatus, returned.tvHintTitle, returned.tvHint).map { it.text.toString() })
        assertTrue(returned.llHint.isShown && returned.btnUpdate.isShown && !returned.tvSign.isShown)

        // A stopped one shows its stop reason and no actions at all.
        val stopped = detail("MOS1008").mBinding
        assertEquals(listOf("已停方", "停方原因：", "患者病情变化"),
            listOf(stopped.tvOrderStatus, stopped.tvHintTitle, stopped.tvHint).map { it.text.toString() })
        assertFalse(stopped.btnUpdate.isShown || stopped.llBottom.isShown || stopped.tvSign.isShown)

        // Opening another doctor's prescription yields the refusal toast; the page itself is not
        // examined further.
        opened<EPresDetailActivity> { RouteNav.navEPresDetail("RX9001") }
        waitToast("无权操作其他医生的处方")
    }

    @Test
    fun aPartialStopWhoseSignatureFailsKeepsThePageAndSelectingAllStopsTheWhole() {
        val page = detail("MOS1005")
        val stop = opened<EmergencyStopPresActivity> {
            page.mBinding.btnStop.performClick()
            tapInPopup(page, "去停方")
        }
        val b = stop.mBinding
        waitUntil("the reasons") { filled(b.rvReason) }
        // Picks reason 1 and the first drug, then confirms; with no CA set up in this test,
        // signing fails.
        tapRow(b.rvReason, 1)
        tapRow(b.rvMedicine, 0)
        b.tvStop.performClick()
        tapInPopup(stop, "确认")
        waitToast("当前未下载证书!请在 执业管理→CA认证 里下载证书.")
        // Neither page closes, yet the server already keeps the first drug with status 1.
        assertFalse(stop.isFinishing || page.isFinishing)
        assertEquals(1, Doctor.keptPres("RX1005").itemDetailList!![0].drugDetailStatus)

        // Checking all drugs turns the partial stop into a whole stop, which asks a different
        // confirmation question.
        b.llCheckedAll.performClick()
        waitUntil("all checked") { true }
        b.tvStop.performClick()
        waitUntil("the whole-stop question") { Doctor.popup(stop)?.let { "您即将停方，请确认。" in texts(it) } == true }
        tapInPopup(stop, "确认")
        waitToast("停方成功")
        // A whole stop closes both the stop page and the detail page behind it, and the server
        // keeps status 15.
        waitUntil("both pages to close") { stop.isFinishing && page.isFinishing }
        assertEquals(15, Doctor.keptPres("RX1005").itemStatus)
    }
}
