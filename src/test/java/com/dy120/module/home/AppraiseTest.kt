/*
 * Robolectric tests for the doctor's review pages: the rating summary opened from the my tab of
 * the home page, the review lists by tab, and the appeal page with its reason sheet and photo
 * upload. Each test logs in through HomeKit, in one case after changing the login data. After
 * every test, Koin is stopped and HomeKit closes the pages. Star ratings are read back from the
 * drawable resource each ImageView was created from. The appeal test also checks the server side:
 * a second appeal on the same review is refused.
 */
package com.dy120.module.home

import android.graphics.Bitmap
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dy120.module.common.R as CommonR
import com.dy120.module.common.widget.picker.PreviewImageActivity
import com.dy120.module.entity.home.AppraiseData
import com.dy120.module.home.HomeKit.awaitToast
import com.dy120.module.home.HomeKit.openStarted
import com.dy120.module.home.HomeKit.rowTexts
import com.dy120.module.home.HomeKit.rows
import com.dy120.module.home.HomeKit.until
import com.dy120.module.home.page.*
import com.dy120.module.home.page.adapter.MyAppraiseTabAdapter
import com.dy120.module.home.widget.AppealReasonPopup
import com.github.chrisbanes.photoview.PhotoView
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import java.io.File
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** Jobs 17-19: the rating summary, the reviews by tab and the appeal of a review. */
@RunWith(RobolectricTestRunner::class)
class AppraiseTest {

    @After
    fun stopApp() = stopKoin()

    @After
    fun closePages() = HomeKit.close()

    /**
     * Turns each star view into a filled or empty mark by the resource its drawable came from, so
     * four filled stars read as four filled marks.
     */
    private fun stars(vararg views: ImageView) = views.joinToString("") {
        if (shadowOf(it.drawable).createdFromResId == R.drawable.home_ic_star) "★" else "☆"
    }

    /** The rating summary, opened from the my tab of a doctor just logged in. */
    private fun summary(): MyAppraiseActivity {
        val home = HomeKit.build(HomeActivity::class.java)
        // Selects the my item in the bottom navigation, waits for MyFragment to be resumed, and
        // taps its appeal entry; openStarted then builds the page that click started.
        home.mBinding.bottomView.selectedItemId = R.id.navMy
        until("the my tab") { home.supportFragmentManager.fragments.filterIsInstance<MyFragment>().firstOrNull { it.isResumed } }
            .mBinding.llAppeal.performClick()
        return openStarted()
    }

    private fun AppraiseAppealActivity.submit() = HomeKit.tap(mBinding.tvSubmit)

    @Test
    fun summaryAndBadTabLeadToAnAppealThatTheServerKeepsOnce() {
        HomeKit.login()
        val page = summary()
        until("the summary") { page.mBinding.num.text.toString() == "共12条评价" }
        assertEquals("4", page.mBinding.average.text.toString())
        // Progress of bars 1 to 5 is checked in that order, alongside the count of 12 and the
        // average of 4.
        assertEquals(listOf(50, 25, 8, 8, 8), with(page.mBinding) { listOf(progressBar1, progressBar2, progressBar3, progressBar4, progressBar5) }.map { it.progress })
        assertEquals("★★★★", with(page.mBinding) { stars(star1, star2, star3, star4) })

        page.mBinding.viewPager.currentItem = 3
        // Filtering on isResumed picks the tab fragment now on screen from all the
        // MyAppraiseTabFragments added to the manager.
        val bad = until("the bad tab") { page.supportFragmentManager.fragments.filterIsInstance<MyAppraiseTabFragment>().firstOrNull { it.isResumed } }
        val list = bad.mBinding.recyclerView
        until("the bad reviews") { rowTexts(list).size == 2 }
        // The first bad review must begin with the masked reviewer name and contain its comment
        // text.
        assertTrue(rowTexts(list)[0], rowTexts(list)[0].startsWith("周*") && "没解决我的问题" in rowTexts(list)[0])
        rows(list)[0].findViewById<android.view.View>(R.id.btnApply).performClick()
        val appeal = openStarted<AppraiseAppealActivity>()
        assertEquals("没解决我的问题", appeal.mBinding.tvCommentContent.text.toString())
        // The appeal page repeats the review's comment and shows its score as two filled stars out
        // of five.
        assertEquals("★★☆☆☆", with(appeal.mBinding) { stars(ivStar1, ivStar2, ivStar3, ivStar4, ivStar5) })

        appeal.submit()
        // The first check on submit is that a reason has been chosen.
        awaitToast("请选择申诉理由")
        appeal.mBinding.llReason.performClick()
        val sheet = until("the reasons") { appeal.supportFragmentManager.fragments.filterIsInstance<AppealReasonPopup>().firstOrNull()?.view }
        val reasons = sheet.findViewById<RecyclerView>(R.id.recyclerView)
        until("the reason list") { rowTexts(reasons) == listOf("恶意差评", "评价内容与事实不符", "患者误评", "其它") }
        rows(reasons)[3].performClick()
        // Choosing the fourth reason shows a free-text field, and submitting with it empty gives a
        // second toast.
        assertTrue(appeal.mBinding.llOtherReason.isShown)
        appeal.submit()
        awaitToast("请填写申诉理由")

        appeal.findViewById<EditText>(R.id.etAppealContent).setText("患者咨询的问题已详细解答")
        // The counter shows the typed length against 500; the sentence entered is 12 characters
        // long.
        assertEquals("12/500", appeal.mBinding.tvCount.text.toString())
        // A picked photo goes up to the server, which serves it back to the tile and the preview.
        val photo = File(appeal.cacheDir, "evidence.png")
        // Writes a real 40x30 PNG into the cache so the upload has a file to send.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val grid = appeal.mBinding.ipvAppeal.findViewById<RecyclerView>(CommonR.id.rvImage)
        // PictureSelector ignores an open within 600 ms of the last one; that time is a static.
        ReflectionHelpers.setStaticField(DoubleUtils::class.java, "lastClickTime", -1_000_000L)
        // Tapping row 0, the add tile, starts the picker activity. The picker never runs; the pick
        // is handed straight to the selector config's result listener.
        rows(grid)[0].performClick()
        assertEquals(PictureSelectorSupporterActivity::class.java.name, HomeKit.started().component?.className)
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { path = photo.path }))
        // After the upload the grid has two rows, the photo and the add tile, and the photo row
        // holds a loaded drawable.
        until("the uploaded photo") { rows(grid).size == 2 && rows(grid)[0].findViewById<ImageView>(CommonR.id.ivContent).drawable != null }
        rows(grid)[0].performClick()
        val preview = openStarted<PreviewImageActivity>()
        until("the photo in the preview") { preview.findViewById<PhotoView>(CommonR.id.photoView)?.drawable }
        appeal.submit()
        awaitToast("申诉提交成功")
        // A successful appeal finishes the page.
        until("the page to close") { appeal.isFinishing }

        rows(list)[0].findViewById<android.view.View>(R.id.btnApply).performClick()
        val again = openStarted<AppraiseAppealActivity>()
        again.mBinding.llReason.performClick()
        val sheet2 = until("the reasons") { again.supportFragmentManager.fragments.filterIsInstance<AppealReasonPopup>().firstOrNull()?.view }
        until("the reason list") { rowTexts(sheet2.findViewById(R.id.recyclerView)).size == 4 }
        rows(sheet2.findViewById(R.id.recyclerView))[0].performClick()
        again.submit()
        // The same review appealed again, this time with the first reason, is refused by the
        // server, and the page stays open.
        awaitToast("该评价已申诉，请勿重复提交")
        assertFalse(again.isFinishing)
    }

    @Test
    fun theReasonSheetWorksAfterTheAppealPageIsMadeAgain() {
        HomeKit.login()
        // Builds the appeal page with no extras, only to test the reason sheet.
        val controller = Robolectric.buildActivity(AppraiseAppealActivity::class.java).setup()
        fun sheet() = controller.get().supportFragmentManager.fragments.filterIsInstance<AppealReasonPopup>().firstOrNull()?.view
        controller.get().mBinding.llReason.performClick()
        until("the reasons") { sheet() }
        // As on turning the phone: the page is made again from its saved state.
        controller.recreate()
        // The restored sheet must close on its own; waiting for that first keeps the next lookup
        // from matching the old sheet.
        until("the sheet made again to close") { sheet() == null }
        val page = controller.get()
        page.mBinding.llReason.performClick()
        val reasons = until("the reasons") { sheet() }.findViewById<RecyclerView>(R.id.recyclerView)
        until("the reason list") { rowTexts(reasons).size == 4 }
        rows(reasons)[0].performClick()
        // The chosen reason's text is copied into the page's reason field.
        assertEquals("恶意差评", page.mBinding.tvReason.text.toString())
        // This controller is built outside HomeKit, so the test moves it through pause, stop and
        // destroy itself.
        controller.pause().stop().destroy()
    }

    @Test
    fun theAllTopAndMiddleTabsListTheirScores() {
        HomeKit.login()
        val page = summary()
        val all = until("the all tab") { page.supportFragmentManager.fragments.filterIsInstance<MyAppraiseTabFragment>().firstOrNull { it.isResumed } }
        // The all tab lists 12 reviews, the same number as the summary.
        until("all reviews") { all.mBinding.recyclerView.adapter!!.itemCount == 12 }
        page.mBinding.viewPager.currentItem = 1
        // Excluding the earlier tab fragments by identity makes the wait last until the new tab's
        // own fragment is resumed.
        val top = until("the top tab") { page.supportFragmentManager.fragments.filterIsInstance<MyAppraiseTabFragment>().firstOrNull { it.isResumed && it !== all } }
        until("top reviews") { top.mBinding.recyclerView.adapter!!.itemCount == 9 }
        // Every top review must have its fourth star filled, so each score is at least 4.
        assertTrue(rows(top.mBinding.recyclerView).all { stars(it.findViewById(R.id.ivStar4)) == "★" })
        page.mBinding.viewPager.currentItem = 2
        val middle = until("the middle tab") { page.supportFragmentManager.fragments.filterIsInstance<MyAppraiseTabFragment>().firstOrNull { it.isResumed && it !== all && it !== top } }
        until("middle reviews") { rowTexts(middle.mBinding.recyclerView).singleOrNull()?.contains("回复有点慢") == true }
    }

    @Test
    fun anOrganWithoutReviewsShowsAnEmptySummary() {
        // Switching the base organ to 1002 before login gives an organ with no reviews. The
        // summary then shows 0 reviews and an average of 0, and stays open.
        HomeKit.login { it.doctorLoginInfo!!.baseOrganId = "1002" }
        val page = summary()
        until("the summary") { page.mBinding.num.text.toString() == "共0条评价" }
        assertEquals("0", page.mBinding.average.text.toString())
        assertFalse(page.isFinishing)
    }

    @Test
    fun aRecycledRowShowsOnlyItsOwnStars() {
        HomeKit.login()
        val page = summary()
        fun review(score: Int) = AppraiseData("李*", "好", null, score, "RV$score", "A1", "2026-01-01 10:00:00")
        // The score is the fourth constructor argument; the two reviews score 5 and 2.
        val adapter = MyAppraiseTabAdapter().apply { submitList(listOf(review(5), review(2))) }
        val holder = adapter.createViewHolder(FrameLayout(page), 0) as MyAppraiseTabAdapter.VH
        adapter.bindViewHolder(holder, 0)
        // The same holder is bound to the 5-star review and then to the 2-star one. Only two stars
        // may stay filled, so binding must reset the stars an earlier bind filled.
        adapter.bindViewHolder(holder, 1)
        assertEquals("★★☆☆☆", with(holder.binding) { stars(ivStar1, ivStar2, ivStar3, ivStar4, ivStar5) })
    }
}
