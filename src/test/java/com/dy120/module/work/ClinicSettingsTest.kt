/*
 * Tests the online-clinic and fixed-schedule settings pages, which are opened from service rows on
 * the work panel, and the bottom sheet that adds illness tags. The page's tag list holds the three
 * seeded tags followed by a last "添加标签" entry that opens the sheet; the sheet lists the tags
 * without that entry. After each add or delete, the shown lists and the list from
 * WorkTesting.tags() are compared. One test recreates the page through its controller to check
 * that a new sheet still works.
 */
package com.dy120.module.work

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dy120.module.work.WorkTesting.opened
import com.dy120.module.work.WorkTesting.panel
import com.dy120.module.work.WorkTesting.row
import com.dy120.module.work.WorkTesting.rowWith
import com.dy120.module.work.WorkTesting.tags
import com.dy120.module.work.WorkTesting.texts
import com.dy120.module.work.WorkTesting.toast
import com.dy120.module.work.WorkTesting.waitFor
import com.dy120.module.work.page.OnlineClinicManagerActivity
import com.dy120.module.work.page.ScheduleManagerActivity
import com.dy120.module.work.page.adapter.IllnessLabelAdapter
import com.dy120.module.work.widget.AddIllnessTagFragment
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
import org.robolectric.shadows.ShadowToast

/** Jobs 8-10: online-clinic settings with the illness tags, fixed-schedule settings, the add-tag sheet. */
@RunWith(RobolectricTestRunner::class)
class ClinicSettingsTest {

    @Before
    fun setUp() = WorkTesting.login()

    @After
    fun stopApp() = stopKoin()

    /**
     * The three tags that the pages start with, plus the trailing add entry at index 3.
     * seeded.dropLast(1) is what the sheet and tags() hold.
     */
    private val seeded = listOf("高血压", "冠心病", "心律失常", "添加标签")

    /**
     * Finds the panel's service row by its text, clicks the row's workLinearlayout, and returns
     * the activity of the given class that this started.
     */
    private fun <T : android.app.Activity> settings(service: String, page: Class<T>): T {
        val panel = panel()
        rowWith(panel.mBinding.serviceRecyclerView, service).findViewById<View>(R.id.workLinearlayout).performClick()
        return opened(page)
    }

    private fun onlineClinic(): OnlineClinicManagerActivity {
        val page = settings("图文问诊", OnlineClinicManagerActivity::class.java)
        // The wait also covers the view-model data, so the settings texts are filled before a test
        // reads them.
        assertTrue(waitFor { page.mViewModel.data.value != null && labels(page.mBinding.illnessRecyclerView) == seeded })
        return page
    }

    /**
     * The safe cast gives null until an IllnessLabelAdapter is set, so comparisons stay false
     * rather than throwing.
     */
    private fun labels(rv: RecyclerView) = (rv.adapter as? IllnessLabelAdapter)?.items

    private fun sheet(page: OnlineClinicManagerActivity): View {
        // Row 3 is the add entry. The sheet counts as open only once its fragment is in the
        // manager and has a view.
        row(page.mBinding.illnessRecyclerView, 3).performClick()
        var sheet: AddIllnessTagFragment? = null
        assertTrue(waitFor {
            sheet = page.supportFragmentManager.fragments.filterIsInstance<AddIllnessTagFragment>().firstOrNull()
            sheet?.view != null
        })
        return sheet!!.view!!
    }

    private fun sheetTags(sheet: View) = (sheet.findViewById<RecyclerView>(R.id.rvTag).adapter as AddIllnessTagFragment.Adapter).items

    @Test
    fun onlineClinicShowsSettingsAndATapOnATagDeletesIt() {
        val page = onlineClinic()
        val b = page.mBinding
        // The price is shown with two decimals and a ¥ sign.
        assertEquals("¥30.00", b.inquiryPriceText.text.toString())
        assertEquals("24小时", b.inquiryTimeText.text.toString())
        assertEquals("20", b.respondTimesText.text.toString())
        assertEquals(listOf("开具处方", "开具检查", "书写病历"), texts(b.bizTagView))
        val rv = b.illnessRecyclerView
        // Tag rows show a delete icon, and the last row an add icon.
        assertTrue(row(rv, 0).findViewById<View>(R.id.ivDelete).isShown)
        assertTrue(row(rv, 3).findViewById<View>(R.id.ivAdd).isShown)

        // A tap anywhere on a tag row deletes it: the first tag, 高血压, goes from both the page and
        // tags().
        row(rv, 0).performClick()
        assertEquals("删除标签成功", toast("删除标签成功"))
        assertTrue(waitFor { labels(rv) == listOf("冠心病", "心律失常", "添加标签") })
        assertEquals(listOf("冠心病", "心律失常"), tags())
    }

    @Test
    fun fixedScheduleShowsReadOnlySwitchAndLimits() {
        val page = settings("固定排班", ScheduleManagerActivity::class.java)
        val b = page.mBinding
        assertTrue(waitFor { page.mViewModel.data.value != null && labels(b.illnessList) == seeded })
        assertEquals("¥20.00", b.inquiryPrice.text.toString())
        assertEquals("48小时", b.inquiryTime.text.toString())
        assertEquals("40", b.limit.text.toString())
        assertEquals("15", b.respondTimes.text.toString())
        assertEquals(listOf("复诊配药"), texts(b.bizTags))
        // The fixed-schedule switch shows as on, but it cannot be clicked on this page.
        assertTrue(b.switchView.isChecked)
        assertFalse(b.switchView.isClickable)
    }

    @Test
    fun addTagSheetAddsTagsIgnoresEmptyInputAndDeletes() {
        val page = onlineClinic()
        val sheet = sheet(page)
        assertEquals(seeded.dropLast(1), sheetTags(sheet))
        val input = sheet.findViewById<EditText>(R.id.etTag)

        // Adding with an empty input does nothing: no toast appears and the tags stay as seeded.
        sheet.findViewById<View>(R.id.tvAdd).performClick()
        WorkTesting.settle()
        assertNull(ShadowToast.getLatestToast())
        assertEquals(seeded.dropLast(1), tags())

        input.setText("高脂血症")
        sheet.findViewById<View>(R.id.tvAdd).performClick()
        assertEquals("添加标签成功", toast("添加标签成功"))
        // A new tag goes in before the add entry, so the add entry stays last. The sheet then
        // holds four tags and the input is cleared.
        assertTrue(waitFor { labels(page.mBinding.illnessRecyclerView) == listOf("高血压", "冠心病", "心律失常", "高脂血症", "添加标签") })
        assertTrue(waitFor { sheetTags(sheet).size == 4 && input.text.isEmpty() })
        assertEquals(listOf("高血压", "冠心病", "心律失常", "高脂血症"), tags())

        // Deleting sheet row 1 removes 冠心病 from both the sheet and tags().
        row(sheet.findViewById(R.id.rvTag), 1).findViewById<View>(R.id.ivDelete).performClick()
        assertTrue(waitFor { sheetTags(sheet) == listOf("高血压", "心律失常", "高脂血症") })
        assertEquals(listOf("高血压", "心律失常", "高脂血症"), tags())
    }

    @Test
    fun theAddTagSheetWorksAfterThePageIsMadeAgain() {
        rowWith(panel().mBinding.serviceRecyclerView, "图文问诊").findViewById<View>(R.id.workLinearlayout).performClick()
        // The controller is taken so the same activity can be recreated and then closed.
        val controller = WorkTesting.openedController(OnlineClinicManagerActivity::class.java)
        assertTrue(waitFor { labels(controller.get().mBinding.illnessRecyclerView) == seeded })
        sheet(controller.get())
        // As on turning the phone: the page is made again from its saved state.
        controller.recreate()
        val page = controller.get()
        // After recreation no AddIllnessTagFragment is left in the manager, and the tags load
        // again before a new sheet is opened.
        assertTrue(waitFor { page.supportFragmentManager.fragments.none { it is AddIllnessTagFragment } && labels(page.mBinding.illnessRecyclerView) == seeded })
        val sheet = sheet(page)
        sheet.findViewById<EditText>(R.id.etTag).setText("高脂血症")
        sheet.findViewById<View>(R.id.tvAdd).performClick()
        assertEquals("添加标签成功", toast("添加标签成功"))
        // The controller's activity is taken through pause, stop and destroy so it does not stay
        // open after the test.
        controller.pause().stop().destroy()
    }

    @Test
    fun tagTheServerRefusesShowsItsMessageAndKeepsTheInput() {
        val sheet = sheet(onlineClinic())
        val input = sheet.findViewById<EditText>(R.id.etTag)
        // 高血压 already exists. The server's message is shown as a toast, the input keeps the text,
        // and the tags stay as seeded.
        input.setText("高血压")
        sheet.findViewById<View>(R.id.tvAdd).performClick()
        assertEquals("标签已存在", toast("标签已存在"))
        assertEquals("高血压", input.text.toString())
        assertEquals(seeded.dropLast(1), tags())
    }
}
