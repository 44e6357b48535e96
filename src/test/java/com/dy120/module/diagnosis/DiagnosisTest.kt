/*
 * Drives MakeDiagnosisActivity and the pages it leads to from start to end, using PresTesting
 * helpers to log in before each test, open pages by route, wait on asynchronous results and read
 * back what the API stored. Each page is opened with RouteNav.navMakeDiagnosis for an admission id
 * and is ready once the patient name is filled. Rows are filled by ICD-10 picks, typed
 * descriptions or templates from the select sheet. Confirming checks the rows and saves them; for
 * a visit that already has prescriptions it goes on to UpdatePrescriptionActivity to sync and
 * sign. Results are checked against the API's admission, template and prescription data, not only
 * the screen.
 */
package com.dy120.module.diagnosis

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dy120.module.common.api.Api
import com.dy120.module.common.route.RouteNav
import com.dy120.module.diagnosis.page.ICD10SearchFragment
import com.dy120.module.diagnosis.page.MakeDiagnosisActivity
import com.dy120.module.diagnosis.page.UpdatePrescriptionActivity
import com.dy120.module.diagnosis.widget.SelectTemplatePopup
import com.dy120.module.entity.diagnosis.DiagnosisTemplateReq
import com.dy120.module.entity.diagnosis.QueryUpdatePresListReq
import com.dy120.module.prescription.PresTesting
import com.dy120.module.prescription.PresTesting.caReady
import com.dy120.module.prescription.PresTesting.data
import com.dy120.module.prescription.PresTesting.icdPage
import com.dy120.module.prescription.PresTesting.opened
import com.dy120.module.prescription.PresTesting.pickIcd
import com.dy120.module.prescription.PresTesting.popup
import com.dy120.module.prescription.PresTesting.row
import com.dy120.module.prescription.PresTesting.rowWith
import com.dy120.module.prescription.PresTesting.shownPopup
import com.dy120.module.prescription.PresTesting.tap
import com.dy120.module.prescription.PresTesting.tapText
import com.dy120.module.prescription.PresTesting.texts
import com.dy120.module.prescription.PresTesting.toast
import com.dy120.module.prescription.PresTesting.waitFor
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Making a diagnosis: its rows, the ICD-10 picker, the templates, and syncing it into prescriptions. */
@RunWith(RobolectricTestRunner::class)
class DiagnosisTest {

    @Before
    fun setUp() = PresTesting.login()

    /**
     * Koin is stopped after each test so that the next test's login starts from a new app context.
     */
    @After
    fun stopApp() = stopKoin()

    /**
     * Waits until the patient name is non-empty, which shows that the admission has loaded before
     * rows are touched; waitFor returns false on timeout, and assertTrue then fails the test.
     */
    private fun makePage(admId: String): MakeDiagnosisActivity {
        RouteNav.navMakeDiagnosis(admId)
        return opened(MakeDiagnosisActivity::class.java).also { page ->
            assertTrue(waitFor { page.mBinding.tvPatientName.text.isNotEmpty() })
        }
    }

    private fun row(page: MakeDiagnosisActivity, i: Int) = row(page.mBinding.rvDiagnosis, i)

    /**
     * Opens the template sheet of row i and polls until its list has items, keeping the
     * RecyclerView found inside the waitFor lambda.
     */
    private fun templateSheet(page: MakeDiagnosisActivity, i: Int): RecyclerView {
        row(page, i).findViewById<View>(R.id.llSelectTemplate).performClick()
        var rv: RecyclerView? = null
        assertTrue(waitFor {
            // The sheet is a SelectTemplatePopup fragment whose view may not exist yet, so every
            // step of the lookup is null-safe and the loop just tries again.
            rv = page.supportFragmentManager.fragments.filterIsInstance<SelectTemplatePopup>().firstOrNull()?.view?.findViewById(R.id.recyclerView)
            (rv?.adapter?.itemCount ?: 0) > 0
        })
        return rv!!
    }

    private fun text(page: MakeDiagnosisActivity, i: Int) = row(page, i).findViewById<EditText>(R.id.etDiagnosisDesc)

    /**
     * Reads the stored admission back through the API; the !! fails the test when none comes back.
     */
    private fun admission(admId: String) = data { Api.instance.api.admissionFindById(admId) }!!

    /**
     * Templates for organ PresTesting.ORGAN, reduced to their content strings so a test can check
     * whether a text is among them.
     */
    private fun diagnosisTemplates() =
        data { Api.instance.api.queryTemplate(DiagnosisTemplateReq().apply { organCode = PresTesting.ORGAN }) }!!.map { it.content }

    @Test
    fun severalRowsWithCodesAndTemplatesAreKept() {
        val page = makePage("ADM5001")
        assertEquals("李华", page.mBinding.tvPatientName.text.toString())
        pickIcd(page, 0, "原发性高血压")
        text(page, 0).setText("头晕1周")
        // llSaveTemplate saves row 0's description as a template, and the test later checks that
        // it appears in the template list.
        row(page, 0).findViewById<View>(R.id.llSaveTemplate).performClick()
        assertEquals("保存模板成功", toast("保存模板成功"))

        page.mBinding.llAddDiagnosis.performClick()
        pickIcd(page, 1, "2型糖尿病")
        // Tapping a template's text in the sheet copies it into row 1's description.
        tapText(rowWith(templateSheet(page, 1), "空腹血糖偏高"), "空腹血糖偏高，建议复查")
        assertTrue(waitFor { text(page, 1).text.toString() == "空腹血糖偏高，建议复查" })

        tap(page.mBinding.btnConfirm)
        assertTrue(waitFor { page.isFinishing })
        val kept = admission("ADM5001")
        // hasDiagnose is 1 after a save, while the failed confirms in
        // rowNeedsACodeThenADescription leave it at 0.
        assertEquals(1, kept.hasDiagnose)
        // Both rows are stored in the order they were filled, each pairing its ICD name with its
        // own description.
        assertEquals(listOf("原发性高血压" to "头晕1周", "2型糖尿病" to "空腹血糖偏高，建议复查"),
            kept.diagnosticList!!.map { it.icdName to it.diagnostic })
        assertTrue("头晕1周" in diagnosisTemplates())
    }

    @Test
    fun rowNeedsACodeThenADescription() {
        val page = makePage("ADM5001")
        // An empty row fails first on the missing ICD pick; after a pick it fails on the missing
        // description, and nothing is saved.
        tap(page.mBinding.btnConfirm)
        assertEquals("请选择ICD-10诊断", toast("请选择ICD-10诊断"))
        pickIcd(page, 0, "心房颤动和扑动")
        tap(page.mBinding.btnConfirm)
        assertEquals("请填写诊断描述", toast("请填写诊断描述"))
        assertEquals(0, admission("ADM5001").hasDiagnose)
    }

    @Test
    fun icdSearchIgnoresEmptyTermAndAPickFillsTheRow() {
        val page = makePage("ADM5001")
        val icd = icdPage(page, 0)
        icd.mBinding.tvSearch.performClick()
        // Searching with no term leaves the pager on page 0.
        assertEquals(0, icd.mBinding.vp2.currentItem)
        icd.mBinding.etSearch.setText("高血压")
        icd.mBinding.tvSearch.performClick()
        // With a term, the pager moves to page 1, where ICD10SearchFragment lists the matches; six
        // are expected.
        assertEquals(1, icd.mBinding.vp2.currentItem)
        val rv = icd.supportFragmentManager.fragments.filterIsInstance<ICD10SearchFragment>().first().mBinding.recyclerView
        assertTrue(waitFor { rv.adapter?.itemCount == 6 })
        rowWith(rv, "继发性高血压").performClick()
        // Picking a result closes the ICD page and fills row 0's ICD name.
        assertTrue(icd.isFinishing)
        assertTrue(waitFor { row(page, 0).findViewById<TextView>(R.id.tvICD10Name).text.toString() == "继发性高血压" })
    }

    @Test
    fun templateSheetDeletesAndChooses() {
        val page = makePage("ADM5001")
        val rv = templateSheet(page, 0)
        // The sheet starts with three templates; deleting one brings both the API and the list
        // down to two.
        assertEquals(3, rv.adapter!!.itemCount)
        rowWith(rv, "胸闷、心悸2周").findViewById<View>(R.id.ivDelete).performClick()
        assertEquals("删除模板成功", toast("删除模板成功"))
        assertEquals(2, diagnosisTemplates().size)
        assertTrue(waitFor { rv.adapter!!.itemCount == 2 })

        tapText(rowWith(rv, "血压控制不佳"), "血压控制不佳，继续监测")
        assertTrue(waitFor { text(page, 0).text.toString() == "血压控制不佳，继续监测" })
    }

    @Test
    fun diagnosisOfAVisitWithPrescriptionsIsSyncedIntoOneAndSigned() {
        // ADM5003 already has prescriptions, so confirm asks before syncing instead of closing
        // straight away.
        val page = makePage("ADM5003")
        pickIcd(page, 0, "动脉粥样硬化性心脏病")
        text(page, 0).setText("冠心病随访")
        tap(page.mBinding.btnConfirm)
        val ask = shownPopup(page)
        assertTrue(texts(ask).contains("当前就诊中有已开具的药品处方，确定去同步诊断内容？"))
        tapText(ask, "确认")
        // The diagnosis is saved: going on to sync it, the doctor leaves this page.
        assertTrue(waitFor { page.isFinishing })

        val update = opened(UpdatePrescriptionActivity::class.java)
        val rv = update.mBinding.recyclerView
        assertTrue(waitFor { rv.adapter?.itemCount == 3 })
        // Confirm with no prescription selected shows no popup.
        tap(update.mBinding.btnConfirm)
        assertNull(popup(update))
        // Clicking a row selects that prescription; after caReady(update), confirm shows the
        // prompt to sign.
        rowWith(rv, "缬沙坦胶囊").performClick()
        caReady(update)
        tap(update.mBinding.btnConfirm)
        val sign = shownPopup(update)
        assertTrue(texts(sign).contains("处方已备案成功，请签章"))
        tapText(sign, "确认")
        assertTrue(waitFor { update.isFinishing })
        val kept = data { Api.instance.api.queryUpdatePresList(QueryUpdatePresListReq("ADM5003")) }!!
        // The synced prescription is stored with the status "待缴费".
        assertEquals("待缴费", kept.first { "缬沙坦胶囊" in it.rpContent!! }.itemStatusDesc)
        assertEquals(2, admission("ADM5003").diagnosticList!!.size)
    }

    @Test
    fun updateListShowsStatusesAndItsRefreshStops() {
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), UpdatePrescriptionActivity::class.java)
        // Built directly with the adm_id extra, so only the update list runs, without the
        // diagnosis page before it.
        val update = org.robolectric.Robolectric.buildActivity(UpdatePrescriptionActivity::class.java, intent.putExtra("adm_id", "ADM5003")).setup().get()
        val rv = update.mBinding.recyclerView
        assertTrue(waitFor { rv.adapter?.itemCount == 3 })
        // 3 (filing) is blue, 4 (to pay) red, 7 and 19 (in review) orange, the rest grey.
        val badge = { name: String -> rowWith(rv, name).findViewById<TextView>(R.id.tvAuditState).let { it.text.toString() to it.currentTextColor } }
        assertEquals("备案中" to 0xFF0094DB.toInt(), badge("缬沙坦胶囊"))
        assertEquals("已退回" to 0xFF9AA2A6.toInt(), badge("苯磺酸氨氯地平片"))
        // autoRefresh returns true when a refresh has actually started.
        assertTrue(update.mBinding.refresh.autoRefresh())
        // The list is asked again and the spinner goes away once it is back.
        var state = update.mBinding.refresh.state
        // Polls up to 50 rounds, moving the looper 100 ms and sleeping 20 ms each time; the return
        // inside the inline repeat ends the test as soon as the state is None, and otherwise the
        // throw reports the last state.
        repeat(50) {
            if (state == RefreshState.None) return
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
            state = update.mBinding.refresh.state
        }
        throw AssertionError("refresh still $state")
    }

    @Test
    fun rowsRedrawnAfterADeleteKeepTheirOwnTexts() {
        val page = makePage("ADM5001")
        page.mBinding.llAddDiagnosis.performClick()
        page.mBinding.llAddDiagnosis.performClick()
        // The first row plus the two added ones get 甲, 乙 and 丙.
        listOf("甲", "乙", "丙").forEachIndexed { i, t -> text(page, i).setText(t) }
        row(page, 0).findViewById<View>(R.id.tvDelete).performClick()
        assertTrue(waitFor { page.mBinding.rvDiagnosis.adapter!!.itemCount == 2 })
        // Idles once more so the rebinding after the removal finishes before the items are read.
        ShadowLooper.idleMainLooper()
        val adapter = page.mBinding.rvDiagnosis.adapter as com.dy120.module.diagnosis.page.adapter.MakeDiagnosisAdapter
        // After row 0 is deleted, the items are 乙 and 丙, in the order of the remaining rows.
        assertEquals(listOf("乙", "丙"), adapter.items.map { it.diagnostic })
        text(page, 1).setText("丙二")
        // Typing into the row now at position 1 changes only its own item, so a rebound row's text
        // field writes to the item it now shows.
        assertEquals(listOf("乙", "丙二"), adapter.items.map { it.diagnostic })
    }

    @Test
    fun patientsOwnAccountIsConfirmedOnce() {
        // On opening, ADM5005 shows a prompt asking to confirm the patient's own account, which
        // names a drug.
        val page = makePage("ADM5005")
        val ask = shownPopup(page)
        assertTrue(texts(ask).contains("请确认患者自述的就诊信息是否属实"))
        assertTrue(texts(ask).any { "艾司唑仑" in it })
        tapText(ask, "是")
        // Answering "是" stores isDocAdmDesc as "yes".
        assertTrue(waitFor { admission("ADM5005").isDocAdmDesc == "yes" })
        // Opening the page again shows no popup within a 1000 ms wait, so the confirmation is
        // asked only once.
        assertFalse(waitFor(1000) { popup(makePage("ADM5005")) != null })
    }
}
