/*
 * Drives the prescribing screen of seeded visits through Robolectric, as a doctor would, and
 * checks what its tabs, cart bar and popups show against the back-end replacement. Each test logs
 * in before it runs and stops Koin after, so tests share only the seeded server. Most tests open
 * the screen by its route, fill the cart from a tab list or straight through addSingle2Cart, and
 * then poll the cart's count and price, since answers arrive from IO threads. The prices chain
 * across tests: one box of 苯磺酸氨氯地平片 is ¥25.80 and one of 硝苯地平控释片 ¥32.50, together the ¥58.30 of
 * 高血压常用方.
 */
package com.dy120.module.prescription

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dy120.module.common.api.Api
import com.dy120.module.common.route.RouteNav
import com.dy120.module.diagnosis.page.MakeDiagnosisActivity
import com.dy120.module.entity.prescribe.Medicine
import com.dy120.module.entity.prescribe.SearchMedicinesReq
import com.dy120.module.prescription.PresTesting.ORGAN
import com.dy120.module.prescription.PresTesting.confirmUsage
import com.dy120.module.prescription.PresTesting.data
import com.dy120.module.prescription.PresTesting.login
import com.dy120.module.prescription.PresTesting.opened
import com.dy120.module.prescription.PresTesting.pick
import com.dy120.module.prescription.PresTesting.prescribing
import com.dy120.module.prescription.PresTesting.row
import com.dy120.module.prescription.PresTesting.rowWith
import com.dy120.module.prescription.PresTesting.shownPopup
import com.dy120.module.prescription.PresTesting.tabList
import com.dy120.module.prescription.PresTesting.tap
import com.dy120.module.prescription.PresTesting.tapText
import com.dy120.module.prescription.PresTesting.texts
import com.dy120.module.prescription.PresTesting.toast
import com.dy120.module.prescription.PresTesting.usagePage
import com.dy120.module.prescription.PresTesting.waitFor
import com.dy120.module.prescription.page.CommonFragment
import com.dy120.module.prescription.page.HistoryFragment
import com.dy120.module.prescription.page.ModifyPresTemplateActivity
import com.dy120.module.prescription.page.SearchActivity
import com.dy120.module.prescription.page.SearchHistoryFragment
import com.dy120.module.prescription.page.SearchResultFragment
import com.dy120.module.prescription.page.TemplateFragment
import com.dy120.module.prescription.page.WesternMedicineActivity
import com.dy120.module.prescription.page.adapter.HistoryAdapter
import com.dy120.module.prescription.repository.WesternMedicineRepository
import com.dy120.module.prescription.vm.MedicineCartVm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

/** The prescribing screen: its three tabs, the cart bar and popup, and the checks on adding a drug. */
@RunWith(RobolectricTestRunner::class)
class PrescribingTest {

    /**
     * Seeds, logs in and waits for the CA config before every test, so each screen opens for a
     * logged-in doctor.
     */
    @Before
    fun setUp() = login()

    /**
     * Stopping Koin drops the global context the app started, so the next test's login does not
     * run into this test's dependencies.
     */
    @After
    fun stopApp() = stopKoin()

    /**
     * Polls until the cart bar shows [count] and [price]; an empty [count] means the count view
     * must be hidden rather than match a text.
     */
    private fun cartShows(page: WesternMedicineActivity, count: String, price: String) {
        val cart = page.mCartFragment!!.mBinding
        // No count shows on an empty cart.
        assertTrue("$count ${cart.tvMedicinesCount.text}", waitFor {
            if (count.isEmpty()) !cart.tvMedicinesCount.isShown else cart.tvMedicinesCount.text.toString() == count
        })
        assertTrue(waitFor { cart.tvPrice.text.toString() == price })
    }

    /** A drug of the catalogue, as the usage page returns it: 1 unit, by mouth, once a day, 3 days. */
    private fun drug(name: String): Medicine = data { Api.instance.api.searchMedicines(SearchMedicinesReq(1, name, ORGAN, "")) }!!
        .records!!.first().apply {
            singleDose = BigDecimal.ONE; usageCode = "PO"; frequencyCode = "QD"; duration = 3; amount = 1
        }

    @Test
    fun screenShowsDiagnosisTabsAndEmptyCart() {
        // ADM5003 already has a diagnosis, so its description shows and the add-diagnosis link
        // stays gone.
        val page = prescribing()
        val b = page.mBinding
        assertTrue(waitFor { b.tvDiagnosisDesc.text.contains("原发性高血压(血压控制不佳)") })
        assertEquals(View.GONE, b.tvAddDiagnosis.visibility)
        // The tabs are checked in their order on screen: common drugs, templates, past
        // prescriptions.
        assertEquals(listOf("常用药品", "处方模板", "历史处方"), listOf(b.rbCommon, b.rbTemplate, b.rbHistory).map { it.text.toString() })
        cartShows(page, "", "¥0.00")
        // With nothing in the cart, submitting stays disabled.
        assertFalse(page.mCartFragment!!.mBinding.btnSubmit.isEnabled)
    }

    @Test
    fun commonDrugAddedThroughUsagePageGoesToCartAndOffShelfOpensNothing() {
        val page = prescribing()
        val rv = tabList<CommonFragment>(page)
        // The first page of the common list holds 20 rows.
        assertEquals(20, rv.adapter!!.itemCount)
        // 硝酸甘油片 is off the shelf: its add button starts no usage page, which the null below
        // proves.
        rowWith(rv, "硝酸甘油片").findViewById<View>(R.id.ivAdd).performClick()
        assertNull(shadowOf(page).nextStartedActivityForResult)

        val usage = usagePage(page, rv, "苯磺酸氨氯地平片")
        // Last prescribed 10mg once a day for 7 days: it needs a reason now.
        assertTrue(waitFor { usage.mBinding.tvCycle.text.toString() == "7天" })
        usage.mBinding.llReason.performClick()
        pick(usage, "慢性病长期用药")
        assertTrue(waitFor { usage.mBinding.tvAmount.text.toString() == "2盒" })
        confirmUsage(usage)
        // The count sums amounts: one drug of two boxes shows 2, priced 2 × ¥25.80 = ¥51.60, and
        // submitting becomes enabled.
        cartShows(page, "2", "¥51.60")
        assertTrue(page.mCartFragment!!.mBinding.btnSubmit.isEnabled)
    }

    @Test
    fun commonListLoadsItsSecondPageAndNoMore() {
        val page = prescribing()
        val rv = tabList<CommonFragment>(page)
        val refresh = page.supportFragmentManager.fragments.filterIsInstance<CommonFragment>().first().mBinding.refreshLayout
        // autoLoadMore asks the refresh layout for the next page; the second page adds four rows
        // (20 + 4 = 24), and once it is in, no further load starts.
        assertTrue(refresh.autoLoadMore())
        assertTrue(waitFor { rv.adapter!!.itemCount == 24 })
        assertTrue(waitFor { !refresh.autoLoadMore() })
    }

    @Test
    fun templatesAddAllOrOneSkippingOffShelfAndOpenEditing() {
        val page = prescribing()
        val rv = tabList<TemplateFragment>(page, page.mBinding.rbTemplate)
        rowWith(rv, "心绞痛发作").findViewById<View>(R.id.tvAddAll).performClick()
        // Adding all of 心绞痛发作 gives a cart of one item at ¥36.20.
        cartShows(page, "1", "¥36.20")

        val row = rowWith(rv, "高血压常用方")
        row.findViewById<View>(R.id.ivExpand).performClick()
        // The row is looked up again after expanding, so its child list is read from the row shown
        // after the expansion.
        val child = rowWith(rv, "高血压常用方").findViewById<RecyclerView>(R.id.rvChild)
        rowWith(child, "硝苯地平控释片").findViewById<View>(R.id.ivAdd).performClick()
        // One box of 硝苯地平控释片 adds ¥32.50: 36.20 + 32.50 = 68.70.
        cartShows(page, "2", "¥68.70")

        // The edit link opens the template editor, which shows the template's name and its three
        // drugs.
        rowWith(rv, "冠心病二级预防").findViewById<View>(R.id.llEditTemplate).performClick()
        val edit = opened(ModifyPresTemplateActivity::class.java)
        assertEquals("冠心病二级预防", edit.mBinding.tvTemplateName.text.toString())
        assertEquals("3", edit.mBinding.tvCount.text.toString())
    }

    @Test
    fun pastPrescriptionReAddedWithoutItsOffShelfDrug() {
        val page = prescribing()
        val rv = tabList<HistoryFragment>(page, page.mBinding.rbHistory)
        // The row is found by a drug in the adapter's items rather than by its text, then the row
        // at that index is checked and used.
        val items = (rv.adapter as HistoryAdapter).items
        val i = items.indexOfFirst { h -> h.drugs!!.any { it.commonName == "缬沙坦胶囊" } }
        assertTrue(texts(row(rv, i)).any { "张明" in it })
        row(rv, i).findViewById<View>(R.id.tvAddAll).performClick()
        // Re-adding the past prescription gives a count of 4 at ¥154.40.
        cartShows(page, "4", "¥154.40")
    }

    @Test
    fun cartPopupEditsDeletesAndClears() {
        val page = prescribing()
        rowWith(tabList<TemplateFragment>(page, page.mBinding.rbTemplate), "高血压常用方").findViewById<View>(R.id.tvAddAll).performClick()
        // Both drugs of 高血压常用方, one box each: 25.80 + 32.50 = 58.30.
        cartShows(page, "2", "¥58.30")

        // Tapping the cart bar opens the cart popup, whose title carries the number of drugs.
        page.mCartFragment!!.mBinding.cartLayout.performClick()
        val popup = shownPopup(page)
        assertTrue(texts(popup).contains("已选药品（2）"))
        val rows = popup.findViewById<RecyclerView>(R.id.recyclerView)
        rowWith(rows, "苯磺酸氨氯地平片").findViewById<View>(R.id.llEdit).performClick()
        // A row's edit starts the usage page for a result, with the cart's drug passed under
        // "data".
        val edit = shadowOf(page).nextStartedActivityForResult.intent
        assertEquals("苯磺酸氨氯地平片", (edit.getSerializableExtra("data") as Medicine).commonName)
        rowWith(rows, "硝苯地平控释片").findViewById<View>(R.id.ivDelete).performClick()
        // Deleting 硝苯地平控释片 leaves 58.30 − 32.50 = 25.80, and the popup's title follows to one.
        cartShows(page, "1", "¥25.80")
        assertTrue(waitFor { texts(popup).contains("已选药品（1）") })

        // Clearing empties the cart bar and disables submitting again.
        popup.findViewById<View>(R.id.llClearCart).performClick()
        cartShows(page, "", "¥0.00")
        assertFalse(page.mCartFragment!!.mBinding.btnSubmit.isEnabled)
    }

    @Test
    fun withoutDiagnosisSubmitAsksForOne() {
        // ADM5001 has no diagnosis, so the add-diagnosis link shows.
        val page = prescribing("ADM5001")
        assertTrue(waitFor { page.mBinding.tvAddDiagnosis.isShown })
        rowWith(tabList<TemplateFragment>(page, page.mBinding.rbTemplate), "心绞痛发作").findViewById<View>(R.id.tvAddAll).performClick()
        cartShows(page, "1", "¥36.20")

        // Submitting goes through tap, a press and a release, as PresTesting does for buttons that
        // act on the press.
        tap(page.mCartFragment!!.mBinding.btnSubmit)
        val ask = shownPopup(page)
        assertTrue(texts(ask).contains("当前问诊记录未下诊断，确定现在去下诊断？"))
        tapText(ask, "确认")
        // Confirming opens the diagnosis page for the same visit, passed as adm_id.
        assertEquals("ADM5001", opened(MakeDiagnosisActivity::class.java).intent.getStringExtra("adm_id"))
    }

    @Test
    fun authorisedAntibioticIsReportedThenAllergyConfirmedBeforeAdding() {
        val page = prescribing()
        rowWith(tabList<TemplateFragment>(page, page.mBinding.rbTemplate), "上呼吸道感染").findViewById<View>(R.id.tvAddAll).performClick()
        // A template with an antibiotic first opens the report popup, naming the drug and its
        // grade, before anything reaches the cart.
        val report = shownPopup(page)
        assertTrue(texts(report).containsAll(listOf("阿莫西林胶囊", "一线抗生素")))
        report.findViewById<View>(R.id.rbYes).performClick()
        // Answering yes leaves the report's confirm disabled until a purpose of use is picked.
        assertFalse(report.findViewById<View>(R.id.btnConfirm).isEnabled)
        report.findViewById<View>(R.id.llPurposes).performClick()
        pick(page, "治疗用药")
        tap(report.findViewById(R.id.btnConfirm))

        var allergy: View? = null
        // The report closes before the allergy check opens; takeIf waits past any other popup
        // still on top.
        assertTrue(waitFor { allergy = PresTesting.popup(page)?.takeIf { "易过敏药物确认" in texts(it) }; allergy != null })
        tapText(allergy!!, "无过敏史")
        // With no allergy confirmed, all three drugs of the template are in the cart at ¥29.40.
        cartShows(page, "3", "¥29.40")
    }

    @Test
    fun anAntibioticAddedBeforeThePurposesAreAnsweredStillGetsItsReport() {
        val page = prescribing()
        // A cart whose own query of the purposes of use has not been answered yet.
        val cart = MedicineCartVm(WesternMedicineRepository()).apply { mAdmId = "ADM5003" }
        // The report shows over the page handed to addSingle2Cart, although this cart is not the
        // page's own.
        cart.addSingle2Cart(page, drug("阿莫西林"))
        assertTrue(texts(shownPopup(page)).containsAll(listOf("阿莫西林胶囊", "一线抗生素")))
    }

    @Test
    fun unauthorisedAntibioticIsRefusedAndInhalerNeedsItsAnswer() {
        val page = prescribing()
        val cart = page.mCartFragment!!
        // Waits for the cart bar to show a price before drugs are added straight through
        // addSingle2Cart.
        assertTrue(waitFor { cart.mBinding.tvPrice.text.isNotEmpty() })
        cart.addSingle2Cart(drug("美罗培南"))
        // toast returns the last text seen, so a failure shows what the app said instead.
        assertEquals("您暂无该药品开具权限", toast("您暂无该药品开具权限"))

        cart.addSingle2Cart(drug("沙丁胺醇"))
        val inhaler = shownPopup(page)
        assertTrue(texts(inhaler).contains("吸入装置药品提示"))
        tapText(inhaler, "使用过")
        // Answering the inhaler question with 使用过 adds the drug: one item at ¥26.50.
        cartShows(page, "1", "¥26.50")
    }

    @Test
    fun tabooDrugForAChildIsNotAddedAndItsNoticePushedOnce() {
        // The patient of ADM5004 is 11 years old, which makes aspirin a taboo drug.
        val page = prescribing("ADM5004", "50003")
        val cart = page.mCartFragment!!
        assertTrue(waitFor { cart.mBinding.tvPrice.text.isNotEmpty() })
        cart.addSingle2Cart(drug("阿司匹林"))
        val taboo = shownPopup(page)
        assertTrue(texts(taboo).any { "瑞氏综合征" in it })
        tapText(taboo, "推送")
        assertEquals("推送成功", toast("推送成功"))
        // Pushing the notice adds nothing: the cart's count stays hidden.
        assertEquals(View.GONE, cart.mBinding.tvMedicinesCount.visibility)

        cart.addSingle2Cart(drug("阿司匹林"))
        val again = shownPopup(page)
        // Adding it again shows the taboo popup without the push choice, so the notice goes out
        // only once.
        assertFalse(texts(again).contains("推送"))
    }

    @Test
    fun prescribingAndSearchPagesSurviveBeingRecreated() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        RouteNav.navPrescription("ADM5003", ORGAN, "50001", 1, "C50001", "TWZX")
        var intent: Intent? = null
        assertTrue(waitFor { intent = app.nextStartedActivity; intent != null })
        // The page is built from the route's intent and recreated at once; the diagnosis must
        // still load afterwards.
        val page = Robolectric.buildActivity(WesternMedicineActivity::class.java, intent).setup().recreate().get()
        assertTrue(waitFor { page.mBinding.tvDiagnosisDesc.text.contains("原发性高血压") })

        page.mBinding.llSearch.performClick()
        assertTrue(waitFor { intent = app.nextStartedActivity; intent != null })
        val search = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().recreate().get()
        val restored = search.supportFragmentManager.fragments
        // The recreated search page must have both its history and its result fragment back.
        assertTrue("$restored", restored.any { it is SearchHistoryFragment } && restored.any { it is SearchResultFragment })
    }
}
