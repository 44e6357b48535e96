/*
 * Robolectric tests that drive the examination pages as a doctor would, against the back-end
 * replacement. They check what the screen shows and, through server(), what the server stored. The
 * search tests open ExaminationActivity for one visit, wait for the diagnosis button to be hidden,
 * open the search page from it, and read results from the result fragment's adapter. The order
 * tests open MedicalAdviceDetailActivity and go through its edit popup and password dialog. The
 * last test calls the API directly to check which orders the server refuses.
 */
package com.dy120.module.examination

import android.view.View
import android.widget.EditText
import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.api.Api
import com.dy120.module.entity.examination.OrderItemsBean
import com.dy120.module.entity.examination.QueryMedicalOrderDetailsReq
import com.dy120.module.examination.ExamKit.fragment
import com.dy120.module.examination.ExamKit.rowTexts
import com.dy120.module.examination.ExamKit.server
import com.dy120.module.examination.ExamKit.tapIn
import com.dy120.module.examination.ExamKit.tapInPopup
import com.dy120.module.examination.ExamKit.until
import com.dy120.module.examination.ExamKit.waitToast
import com.dy120.module.examination.page.CartFragment
import com.dy120.module.examination.page.ExamCommonFragment
import com.dy120.module.examination.page.ExamHistoryFragment
import com.dy120.module.examination.page.ExamSearchActivity
import com.dy120.module.examination.page.ExamSearchHistoryFragment
import com.dy120.module.examination.page.ExamSearchResultFragment
import com.dy120.module.examination.page.ExaminationActivity
import com.dy120.module.examination.page.MedicalAdviceDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Jobs 8 and 11-13 (search; the orders of a visit, its EMR, stopping), then the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class ExamOrdersAndSearchTest {
    @Before
    fun login() = ExamKit.login()

    @After
    fun stopApp() = stopKoin()

    /**
     * Reads the visit's orders straight from the server, bypassing the page, so assertions see the
     * stored status rather than the displayed one.
     */
    private fun orders(admId: String) = server { queryMedicalOrderDetail(QueryMedicalOrderDetailsReq(admId)) }.orderItems!!

    private fun openSearch(): ExamSearchActivity {
        val exam = ExamKit.openExam("ADM5003")
        // Search is tapped only after the diagnosis button has become GONE; until then the test
        // keeps polling.
        until("diagnosis") { exam.mBinding.makeDiagnosisButton.visibility == View.GONE }
        exam.mBinding.searchButton.performClick()
        return ExamKit.build(ExamKit.started())
    }

    private fun search(page: ExamSearchActivity, key: String) {
        page.mBinding.etSearch.setText(key)
        // Sets the keyword and then taps the search button; the tests rely on that tap, not on the
        // text change, to run a search.
        page.mBinding.tvSearch.performClick()
    }

    private fun results(page: ExamSearchActivity) = fragment<ExamSearchResultFragment>(page).mBinding.rvSearch

    /**
     * Maps each adapter item to its arcimName. The casts assume a BaseQuickAdapter holding
     * UsedArcRes items; any other type throws.
     */
    private fun names(page: ExamSearchActivity) = results(page).adapter!!.let { a ->
        (a as com.chad.library.adapter4.BaseQuickAdapter<*, *>).items.map { (it as com.dy120.module.entity.examination.UsedArcRes).arcimName }
    }

    @Test
    fun job8_searchFindsItemsKeepsHistoryAndAddsToTheCart() {
        val page = openSearch()
        search(page, "心")
        until("results") { names(page) == listOf("心电图", "心脏彩超", "动态心电图", "心肌酶谱") }
        // After a search the pager is on item 1, the result page. Item 0 is the history page that
        // the back button returns to.
        assertEquals(1, page.mBinding.viewPager.currentItem)
        tapIn(results(page), 0, R.id.ivAdd)
        val cart = fragment<CartFragment>(page)
        // Adding result row 0 must put exactly that one item into the cart fragment's view model,
        // which is checked by name.
        until("in the cart") { cart.mViewModel.shoppingCart.value?.map { it.arcimName } == listOf("心电图") }

        page.mBinding.ivBack.performClick() // back to the history
        val tags = fragment<ExamSearchHistoryFragment>(page).mBinding.labelHistory
        until("history tag") { ExamKit.texts(tags) == listOf("心") }
        search(page, "") // an empty keyword is ignored
        // The pager still being on item 0 shows that the empty keyword started no search.
        assertEquals(0, page.mBinding.viewPager.currentItem)
    }

    @Test
    fun jobs11and12_theOrdersOfAVisitShowWithStatusCountAndTotalAndOpenItsEmr() {
        val page = ExamKit.openDetail("ADM5003", status = 1)
        // Waits on the count text because the orders load asynchronously; once it reads 3, the
        // total of 110.00 is checked.
        until("orders") { page.mBinding.tvAmountCount.text.toString() == "3" }
        assertEquals("110.00", page.mBinding.tvPriceCount.text.toString())
        until("patient") { page.mBinding.tvPatientName.text.toString() == "李华" }
        // Row 2 is the third order; its row texts must include the name, quantity, price and
        // specimen together.
        assertTrue(rowTexts(page.mBinding.rvList, 2).containsAll(listOf("肝功能", "x1次", "60.00", "标本：血清")))
        page.mBinding.btnMedicalRecord.performClick()
        val emr = ExamKit.started()
        assertTrue(ExamKit.carries(emr, "ADM5003"))
        // The medical record page is recognised only by its class name containing "emr" in any
        // case, and by the visit id being among its extras.
        assertTrue(emr.component!!.className, emr.component!!.className.contains("emr", ignoreCase = true))
    }

    @Test
    fun job13_selectedOrdersStopWithThePasswordAndAStoppedOneIsRefused() {
        val page = ExamKit.openDetail("ADM5003")
        until("orders") { page.mBinding.rvList.adapter!!.itemCount == 3 }
        page.mBinding.btnEdit.performClick()
        // The stop entry in the edit popup puts the list into selection mode, which is seen when
        // the stop button becomes visible.
        ExamKit.popup(page)!!.findViewById<View>(R.id.tvStop).performClick()
        until("edit mode") { page.mBinding.btnStopAdvice.visibility == View.VISIBLE }
        page.mBinding.btnStopAdvice.performClick()
        // Stopping with nothing selected only shows this toast.
        waitToast("请选择检查")

        tapIn(page.mBinding.rvList, 2, R.id.ivChecked) // 肝功能, to pay
        page.mBinding.btnStopAdvice.performClick()
        tapInPopup(page, "确认") // blank password: ignored
        // The popup is still open after the blank-password tap, so its first EditText can be
        // filled with a wrong password.
        ExamKit.all(ExamKit.popup(page)!!).filterIsInstance<EditText>().first().setText("wrong")
        tapInPopup(page, "确认")
        waitToast("密码错误")
        // After the wrong password, the server still holds this order at status 1; index 2 in the
        // server list matches row 2 on screen.
        assertEquals(1, orders("ADM5003")[2].itemStatus)

        page.mBinding.btnStopAdvice.performClick()
        ExamKit.all(ExamKit.popup(page)!!).filterIsInstance<EditText>().first().setText(com.dy120.testing.TestServer.PASSWORD)
        tapInPopup(page, "确认")
        waitToast("停医嘱成功")
        // With the server's password the stop goes through and the stored status becomes 3. The
        // page then leaves edit mode, so the edit button shows again.
        assertEquals(3, orders("ADM5003")[2].itemStatus)
        until("edit mode left") { page.mBinding.btnEdit.visibility == View.VISIBLE }

        page.mBinding.btnEdit.performClick()
        ExamKit.popup(page)!!.findViewById<View>(R.id.tvStop).performClick()
        // The list the page reloaded after the stop, as the doctor sees it before tapping.
        until("the stopped order listed") {
            ((page.mBinding.rvList.adapter as BaseQuickAdapter<*, *>).items.getOrNull(2) as? OrderItemsBean)?.itemStatus == 3
        }
        // Selecting an order that is already stopped is refused with a toast instead of checking
        // the row.
        tapIn(page.mBinding.rvList, 2, R.id.ivChecked)
        waitToast("该医嘱已停止")
    }

    @Test
    fun rules_anItemWithNoPriceCountsAsZeroInTheCartAndTheOrder() {
        val page = ExamKit.openExam("ADM5003")
        val list = fragment<ExamCommonFragment>(page).mBinding.recyclerView
        // Rows are read only once the common list holds exactly 10 items; row 9 is the item with
        // no price.
        until("common items") { (list.adapter?.itemCount ?: 0) == 10 }
        assertTrue(rowTexts(list, 9).contains("健康宣教"))
        tapIn(list, 0, R.id.ivAdd)
        tapIn(list, 9, R.id.ivAdd)
        val cart = fragment<CartFragment>(page)
        until("two in the cart") { cart.mBinding.tvCount.text.toString() == "2" }
        // Two items total 20.00, so all of it comes from row 0, and the unpriced row 9 adds zero.
        assertEquals("¥20.00", cart.mBinding.tvPrice.text.toString())
    }

    @Test
    fun rules_aNewSearchAfterLoadMoreReplacesTheResultsAndClearingHistoryRemovesTags() {
        val page = openSearch()
        search(page, "测定")
        // The first page holds 20 results and load more appends 2, giving 22. The next search must
        // replace these rather than add to them.
        until("page 1") { names(page).size == 20 }
        fragment<ExamSearchResultFragment>(page).mBinding.refreshLayout.autoLoadMore()
        until("page 2") { names(page).size == 22 }
        search(page, "心")
        until("new search") { names(page) == listOf("心电图", "心脏彩超", "动态心电图", "心肌酶谱") }

        page.mBinding.ivBack.performClick()
        val history = fragment<ExamSearchHistoryFragment>(page)
        // History tags are listed newest first, so the later keyword comes before the earlier one.
        until("two tags") { ExamKit.texts(history.mBinding.labelHistory) == listOf("心", "测定") }
        history.mBinding.ivClearHistory.performClick()
        until("tags gone") { ExamKit.texts(history.mBinding.labelHistory).isEmpty() }
    }

    @Test
    fun rules_theExamPagesComeBackAfterTheActivityIsRecreated() {
        com.dy120.module.common.route.RouteNav.navExamination("ADM5003", ExamKit.ORGAN, 1)
        // Keeps the controller so that recreate() can be called; after recreation get() returns
        // the new instance, which is why exam.get() is called again each time.
        val exam = Robolectric.buildActivity(ExaminationActivity::class.java, ExamKit.started()).setup()
        exam.get().mBinding.historyRadio.performClick()
        fragment<ExamHistoryFragment>(exam.get())
        exam.recreate()
        val history = fragment<ExamHistoryFragment>(exam.get())
        // After recreation, a fresh history fragment must be found and must again list its single
        // item.
        until("history again") { (history.mBinding.recyclerView.adapter?.itemCount ?: 0) == 1 }

        exam.get().mBinding.searchButton.performClick()
        val search = Robolectric.buildActivity(ExamSearchActivity::class.java, ExamKit.started()).setup()
        // The search page must likewise rebuild its history fragment after being recreated.
        search.recreate()
        fragment<ExamSearchHistoryFragment>(search.get())
    }

    @Test
    fun rules_theServerRefusesAnOrderWithoutDiagnosisOrWithAWrongTotal() {
        // One request is built and changed between calls, so each failure tests one rule: no
        // diagnosis on ADM5001, a price that differs from the item total on ADM5003, then a
        // missing specimen with the right price.
        val req = com.dy120.module.entity.examination.SubmitInspectionReq().apply {
            admissionId = "ADM5001"
            price = "20.00"
            arcItemInfos = listOf(com.dy120.module.entity.examination.ArcItemInfo().apply { arcItemId = "E01"; amount = 1; specimenId = "S01" })
        }
        val noDx = runBlocking { Api.instance.api.submitInspection(req) }
        assertEquals("当前就诊未下诊断，请先下诊断", (noDx as ApiResult.Failure).errorMsg)
        req.admissionId = "ADM5003"
        req.price = "10.00"
        val wrong = runBlocking { Api.instance.api.submitInspection(req) }
        // The server totals one E01 item at 20.00, so the 10.00 sent is refused and both amounts
        // appear in the message.
        assertEquals("金额10.00元与项目合计20.00元不符", (wrong as ApiResult.Failure).errorMsg)
        req.arcItemInfos!![0].specimenId = null
        req.price = "20.00"
        assertEquals("血常规请选择标本", (runBlocking { Api.instance.api.submitInspection(req) } as ApiResult.Failure).errorMsg)
    }
}
