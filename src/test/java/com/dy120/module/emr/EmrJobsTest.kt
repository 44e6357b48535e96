/*
 * Drives the electronic medical record pages end to end under Robolectric. Each test opens a page
 * through the app's own routes and waits on the main looper for the seeded server data. It then
 * taps and types as a doctor would and checks both the screen and what the server kept. Every test
 * starts from a fresh Doctor.login, and stopKoin afterwards tears the dependency container down so
 * the next test can start it again. The private helpers select a status tab and wait until its
 * fragment's list has rows, or read the small count badge on a tab.
 */
package com.dy120.module.emr

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dy120.module.common.R
import com.dy120.module.common.route.RouteNav
import com.dy120.module.emr.Doctor.opened
import com.dy120.module.emr.Doctor.row
import com.dy120.module.emr.Doctor.startedIntent
import com.dy120.module.emr.Doctor.tapInPopup
import com.dy120.module.emr.Doctor.tapRow
import com.dy120.module.emr.Doctor.waitToast
import com.dy120.module.emr.Doctor.waitUntil
import com.dy120.module.emr.page.EMRDetailActivity
import com.dy120.module.emr.page.EMRListActivity
import com.dy120.module.emr.page.EditEMRActivity
import com.dy120.module.emr.page.EmrTabFragment
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Jobs 11 to 14: browse, read, edit and save, save and sign an EMR, as the doctor does them. */
@RunWith(RobolectricTestRunner::class)
class EmrJobsTest {

    /**
     * Runs before every test, so each one sees the seed put back and the CA initialised by
     * Doctor.login.
     */
    @Before
    fun setUp() = Doctor.login()

    /**
     * Koin's container is global; stopping it after each test lets the next test's app start it
     * anew.
     */
    @After
    fun stopApp() = stopKoin()

    /**
     * Gives the badge text of tab i, or null while the badge view is not shown, so waitUntil can
     * poll it until the expected count appears; it throws if the tab or its custom view is
     * missing.
     */
    private fun badge(tabs: TabLayout, i: Int): String? =
        tabs.getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.tvBadge).takeIf { it.isShown }?.text?.toString()

    /**
     * Selects tab i and returns its list once it has rows; ViewPager2's FragmentStateAdapter tags
     * its fragments "f" plus the item id, by default the position, so "f2" is the third tab's
     * fragment.
     */
    private fun tab(page: EMRListActivity, i: Int): RecyclerView {
        page.mBinding.tabLayout.getTabAt(i)!!.select()
        var list: RecyclerView? = null
        // The fragment and its binding exist only after the page settles, so the lookup is
        // repeated inside the wait rather than done once.
        waitUntil("tab $i") {
            list = (page.supportFragmentManager.findFragmentByTag("f$i") as EmrTabFragment?)?.mBinding?.emrRV
            Doctor.filled(list)
        }
        return list!!
    }

    @Test
    fun browsesRecordsByStatusTabWithBadges() {
        val page = opened<EMRListActivity> { RouteNav.navEmr() }
        val tabs = page.mBinding.tabLayout
        // Badges load apart from the lists, so they are awaited: tab 1 should count 2 records and
        // tab 2 one, the same numbers those tabs list in these tests.
        waitUntil("badges") { badge(tabs, 1) == "2" && badge(tabs, 2) == "1" }

        val all = tab(page, 0)
        // The first tab shows a first page of 20 records; EmrRulesTest loads a second page that
        // brings the count to 23.
        assertEquals(20, all.adapter!!.itemCount)
        assertTrue(row(all, 0).containsAll(listOf("李华", "待确认", "胸闷待查")))

        val unsigned = tab(page, 2)
        assertEquals(1, unsigned.adapter!!.itemCount)
        assertTrue(row(unsigned, 0).containsAll(listOf("王芳", "待签名")))
        // Tapping a record waiting for a signature must start the edit page, not the detail page,
        // passing its admission id under adm_id; the page is only checked as an intent, never
        // built.
        tapRow(unsigned, 0)
        val edit = startedIntent()
        assertEquals(EditEMRActivity::class.java.name, edit.component!!.className)
        assertEquals("ADM5002", edit.getStringExtra("adm_id"))

        // A record on tab 3 opens the read-only detail page instead.
        tapRow(tab(page, 3), 0)
        assertEquals(EMRDetailActivity::class.java.name, startedIntent().component!!.className)
    }

    @Test
    fun readsARecordWithMaskedIdAndFoldingSections() {
        val page = opened<EMRDetailActivity> { RouteNav.navEmrDetail("ADM5003", "DYSRMYY") }
        val b = page.mBinding
        waitUntil("the record") { b.llHistory.zdDesc.text.isNotEmpty() }
        assertEquals("头晕1周", b.llHistory.zdDesc.text.toString())
        assertEquals("青霉素过敏", b.llHistory.gmHistory.text.toString())
        assertEquals("复诊", b.llCurrent.currentAdm.text.toString())
        assertEquals("李华", b.llBaseInfo.patientName.text.toString())
        assertEquals("男", b.llBaseInfo.patientGender.text.toString())
        // The id number comes back with its last four characters masked; EmrRulesTest shows a
        // short id that stays unchanged.
        assertEquals("5106019800312****", b.llBaseInfo.idCardNo.text.toString())

        // The base-info section starts folded and unfolds on a click of its title, its toggle
        // label switching to the fold text; the history section starts open and folds the same
        // way.
        assertEquals(View.GONE, b.llBaseInfo.root.visibility)
        b.llBaseInfoTitle.performClick()
        assertEquals(View.VISIBLE, b.llBaseInfo.root.visibility)
        assertEquals("收起", b.tvBaseInfoExpand.text.toString())
        b.llHistoryTitle.performClick()
        assertEquals(View.GONE, b.llHistory.root.visibility)
        assertEquals("展开", b.tvHistoryExpand.text.toString())
    }

    @Test
    fun savingAsksForEachRequiredFieldInOrderThenKeepsTheRecord() {
        val page = opened<EditEMRActivity> { RouteNav.navEditEmr("ADM5001", "DYSRMYY") }
        val b = page.mBinding
        waitUntil("the record") { b.layoutBaseInfo.patientName.text.isNotEmpty() }
        // A record still to be confirmed offers only the main submit button, no separate save.
        assertEquals(View.GONE, b.tvSave.visibility)
        // Each pair is the toast submit must show while that field is empty, then the input that
        // fills it; the loop checks that submit reports the fields strictly in this order, one per
        // press.
        val steps = listOf<Pair<String, () -> Unit>>(
            "请填写患者主诉" to { b.layoutHistory.zdDesEdit.setText("胸闷2天") },
            "请填写患者现病史" to { b.layoutHistory.illnessEdit.setText("活动后胸闷，休息可缓解") },
            "请填写患者既往史" to { b.layoutHistory.historyEdit.setText("高血压病史5年") },
            "请确认本次诊断" to { b.layoutCurrent.secondRadio.isChecked = true },
            "请填写治疗处置" to { b.layoutCurrent.treatmentEdit.setText("完善心电图，调整降压药") },
        )
        for ((toast, fill) in steps) {
            b.tvSubmit.performClick()
            waitToast(toast)
            fill()
        }
        // The chief complaint counter shows the typed length over its limit: the four characters
        // typed give 4/20.
        assertEquals("4/20", b.layoutHistory.zdDesNumText.text.toString())
        b.tvSubmit.performClick()
        waitToast("保存电子病历成功")
        waitUntil("the page to close") { page.isFinishing }

        // Reads the record back from the server: a plain save keeps status 2, and checking the
        // second radio is stored as revistor 1.
        val kept = Doctor.keptEmr("ADM5001")
        assertEquals(2, kept.status)
        assertEquals("胸闷2天", kept.previousInfo!!.principle)
        assertEquals(1, kept.admissionInfo!!.revistor)
        assertEquals("完善心电图，调整降压药", kept.admissionInfo!!.treatment)
    }

    @Test
    fun savesAndSignsARecordWaitingForTheSignature() {
        val page = opened<EditEMRActivity> { RouteNav.navEditEmr("ADM5002", "DYSRMYY") }
        val b = page.mBinding
        waitUntil("the record") { b.layoutHistory.zdDesEdit.text.isNotEmpty() }
        // A record waiting for a signature labels submit as save-and-sign and also shows the plain
        // save button.
        assertEquals("保存并签名", b.tvSubmit.text.toString())
        assertTrue(b.tvSave.isShown)
        // Certificate and stamp must be ready before signing; without them the sign step is
        // refused, as EmrRulesTest shows.
        Doctor.caReady(page)
        b.layoutCurrent.treatmentEdit.setText("多饮水，对症治疗")

        // Submit asks in a popup whether to go and sign; choosing it saves, signs, shows the
        // success toast and closes the page.
        b.tvSubmit.performClick()
        tapInPopup(page, "去签名")
        waitToast("保存并签名电子病历成功")
        waitUntil("the page to close") { page.isFinishing }

        // After signing, the server keeps status 1 and a non-empty signature image.
        val kept = Doctor.keptEmr("ADM5002")
        assertEquals(1, kept.status)
        assertEquals("多饮水，对症治疗", kept.admissionInfo!!.treatment)
        assertTrue(!kept.caImage.isNullOrEmpty())
    }
}
