/*
 * Tests searching for drugs and the usage page that sets a drug's regimen and works out how many
 * boxes it needs. Each test logs in first and stops Koin after. The usage page is reached from a
 * list row's add button through PresTesting.usagePage, which builds it from the started intent and
 * waits for its dosage options; confirmUsage then hands its result back to the page that opened
 * it. The amount tests pick values from bottom list popups and read the amount text, which stays
 * empty or unchanged while a needed choice is missing.
 */
package com.dy120.module.prescription

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dy120.module.entity.prescribe.Medicine
import com.dy120.module.prescription.PresTesting.confirmUsage
import com.dy120.module.prescription.PresTesting.login
import com.dy120.module.prescription.PresTesting.opened
import com.dy120.module.prescription.PresTesting.pick
import com.dy120.module.prescription.PresTesting.prescribing
import com.dy120.module.prescription.PresTesting.rowWith
import com.dy120.module.prescription.PresTesting.tapText
import com.dy120.module.prescription.PresTesting.texts
import com.dy120.module.prescription.PresTesting.usagePage
import com.dy120.module.prescription.PresTesting.waitFor
import com.dy120.module.prescription.page.CommonFragment
import com.dy120.module.prescription.page.MedicineCartFragment
import com.dy120.module.prescription.page.SearchActivity
import com.dy120.module.prescription.page.SearchResultFragment
import com.dy120.module.prescription.page.UsageActivity
import com.dy120.module.prescription.page.WesternMedicineActivity
import com.dy120.module.prescription.page.adapter.SearchAdapter
import com.dy120.module.prescription.vm.UsageVm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Searching drugs, and the usage page that sets a drug's regimen and works out its amount. */
@RunWith(RobolectricTestRunner::class)
class SearchUsageTest {

    @Before
    fun setUp() = login()

    @After
    fun stopApp() = stopKoin()

    /**
     * Opens the prescribing screen of ADM5003 and waits until its common list shows more than one
     * row before opening the usage page of [name] from it.
     */
    private fun usageOf(name: String): UsageActivity {
        val page = prescribing()
        var rv: RecyclerView? = null
        assertTrue(waitFor {
            rv = page.supportFragmentManager.fragments.filterIsInstance<CommonFragment>().firstOrNull()?.view?.findViewById(R.id.recyclerView)
            (rv?.adapter?.itemCount ?: 0) > 1
        })
        return usagePage(page, rv!!, name)
    }

    /**
     * Tapping a row of the usage page opens a bottom list popup, from which [text] is picked.
     */
    private fun UsageActivity.choose(row: View, text: String) {
        row.performClick()
        pick(this, text)
    }

    @Test
    fun searchIgnoresEmptyTermKeepsHistoryAndAddsToItsCartMarkingTheDrug() {
        prescribing().mBinding.llSearch.performClick()
        val search = opened(SearchActivity::class.java)
        val b = search.mBinding
        // An empty term starts no search: the pager stays on its history page.
        b.tvSearch.performClick()
        assertEquals(0, b.viewPager.currentItem)

        b.etSearch.setText("地平")
        b.tvSearch.performClick()
        // A search moves the pager to its result page; "地平" finds two drugs.
        assertEquals(1, b.viewPager.currentItem)
        val result = search.supportFragmentManager.fragments.filterIsInstance<SearchResultFragment>().first()
        val rv = result.mBinding.recyclerView
        assertTrue(waitFor { rv.adapter?.itemCount == 2 })
        assertTrue(texts(rowWith(rv, "苯磺酸氨氯地平片")).contains("苯磺酸氨氯地平片(络活喜)"))

        b.ivBack.performClick()
        // Going back returns to the history page, which now holds the term as a tag.
        assertEquals(0, b.viewPager.currentItem)
        val history = search.findViewById<View>(R.id.labelHistory)
        assertTrue(waitFor { texts(history) == listOf("地平") })
        // The rows shown now are kept so the wait below can tell when the tag's search has
        // replaced them.
        val shown = (rv.adapter as SearchAdapter).items
        tapText(history, "地平")
        // The tag searches again: the doctor adds from the rows it brings, not from the ones they replace.
        assertTrue(waitFor { b.viewPager.currentItem == 1 && (rv.adapter as SearchAdapter).items !== shown })

        val usage = usagePage(search, rv, "硝苯地平控释片")
        assertTrue(waitFor { usage.mBinding.tvCycle.text.toString() == "7天" })
        usage.choose(usage.mBinding.llReason, "慢性病长期用药")
        assertTrue(waitFor { usage.mBinding.tvAmount.text.toString() == "1盒" })
        confirmUsage(usage)
        val cart = result.childFragmentManager.fragments.filterIsInstance<MedicineCartFragment>().first().mBinding
        // The drug goes to the search page's own cart, inside the result fragment: one box at
        // ¥32.50.
        assertTrue(waitFor { cart.tvMedicinesCount.text.toString() == "1" && cart.tvPrice.text.toString() == "¥32.50" })
        assertTrue("marked as added", waitFor { rowWith(rv, "硝苯地平控释片").findViewById<View>(R.id.viewChecked).isShown })
    }

    @Test
    fun newDrugNeedsDoseFrequencyFirstDayTimesAndDaysForItsAmount() {
        val usage = usageOf("厄贝沙坦片")
        val b = usage.mBinding
        assertEquals("厄贝沙坦片", b.tvMedicineName.text.toString())
        // A dose begun with its decimal point is no number yet.
        b.etMeasure.setText(".")
        b.etMeasure.setText("150")
        usage.choose(b.llUsage, "口服")
        usage.choose(b.llFrequency, "每日三次")
        // Three times a day brings up the first-day times row.
        assertTrue(b.llFirstDayTimes.isShown)
        usage.choose(b.llCycle, "5天")
        // Cycle and frequency alone give no amount: it waits for the first-day times.
        assertEquals("", b.tvAmount.text.toString())
        usage.choose(b.llFirstDayTimes, "2")
        assertTrue(waitFor { b.tvAmount.text.toString() == "3盒" })
        b.etRemark.setText("饭后服用")
        // The counter shows the remark's four characters against its limit of 50.
        assertEquals("4/50", b.tvInputLimit.text.toString())

        PresTesting.tap(b.btnConfirm)
        // The page's result carries the drug back under "data", with the amount, frequency code,
        // first-day times, days and remark it was given.
        val back = shadowOf(usage).resultIntent.getSerializableExtra("data") as Medicine
        assertEquals(listOf<Any?>(3, "TID", 2, 5, "饭后服用"), listOf(back.amount, back.frequencyCode, back.firstDayTimes, back.duration, back.docRemark))
    }

    @Test
    fun fromSevenDaysTheReasonRowShowsAndTheAmountWaitsForIt() {
        val usage = usageOf("苯磺酸氨氯地平片")
        val b = usage.mBinding
        assertTrue(waitFor { b.tvCycle.text.toString() == "7天" })
        // A seven-day cycle shows the reason row and its hint.
        assertTrue(b.llReason.isShown && b.tvHint.isShown)

        usage.choose(b.llCycle, "3天")
        assertTrue(waitFor { b.tvAmount.text.toString() == "1盒" })
        // Under seven days the reason row is gone and the amount comes at once.
        assertEquals(View.GONE, b.llReason.visibility)

        usage.choose(b.llCycle, "7天")
        assertTrue(b.llReason.isShown)
        // Back at seven days the amount keeps its last value until a reason is chosen.
        assertEquals("1盒", b.tvAmount.text.toString())
        usage.choose(b.llReason, "慢性病长期用药")
        assertTrue(waitFor { b.tvAmount.text.toString() == "2盒" })
    }

    @Test
    fun amountRoundsUpToWholePacksAndEveryOtherDayHalvesTheDoses() {
        val usage = usageOf("二甲双胍片")
        val vm: UsageVm = usage.mViewModel
        // A reason code is set because at seven days or more the amount waits for a reason, as the
        // test above shows.
        val drug = (usage.intent.getSerializableExtra("data") as Medicine).apply {
            singleDose = java.math.BigDecimal("0.5"); duration = 10; frequencyFraction = "1/2"; reasonCode = "R01"
        }
        vm.calculateMedicineAmount(drug)
        // A dose of 0.5 every other day (fraction 1/2) over 10 days comes to one box.
        assertTrue(waitFor { vm.medicineAmount.value == 1 })
        // Without the fraction and at a rate of 3 over 14 days, the amount is three boxes.
        vm.calculateMedicineAmount(drug.apply { frequencyFraction = null; frequencyRate = java.math.BigDecimal(3); duration = 14 })
        assertTrue(waitFor { vm.medicineAmount.value == 3 })
    }
}
