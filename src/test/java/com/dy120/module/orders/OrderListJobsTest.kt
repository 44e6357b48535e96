/*
 * Tests the doctor's order list, its filter popup and the order search with its history, each
 * under Robolectric against the seeded server. Before each test the list page is opened through
 * the app's route, and each test waits until the adapter holds the rows the server reports. Counts
 * are compared with fresh server queries made with the same request fields, so the tests depend on
 * the seed having more than 20 orders and a filter or keyword matching fewer than 20. The search
 * page switches a ViewPager2 between a history page (item 0) and a results page (item 1).
 */
package com.dy120.module.orders

import android.widget.TextView
import com.dy120.lib.base.widget.tagview.TagView
import com.dy120.module.common.route.RouteNav
import com.dy120.module.entity.receviceoder.QueryOrderListReq
import com.dy120.module.orders.OrdersKit.rowTexts
import com.dy120.module.orders.OrdersKit.rows
import com.dy120.module.orders.OrdersKit.server
import com.dy120.module.orders.OrdersKit.tap
import com.dy120.module.orders.OrdersKit.until
import com.dy120.module.orders.page.MyOrderListActivity
import com.dy120.module.orders.page.OrderDetailActivity
import com.dy120.module.orders.page.OrderSearchActivity
import com.dy120.module.orders.page.SearchOrderHistoryFragment
import com.dy120.module.orders.page.SearchOrderResultFragment
import com.dy120.module.orders.widget.OrderFilterPopup
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Jobs 1-3: my orders (paging), the filter, and the search with its history (kept, reused, cleared). */
@RunWith(RobolectricTestRunner::class)
class OrderListJobsTest {
    /**
     * This is the list opened in openList. It is rebuilt before each test and destroyed by
     * OrdersKit.close afterwards.
     */
    private lateinit var page: MyOrderListActivity

    @Before
    fun openList() {
        OrdersKit.login()
        page = OrdersKit.opened { RouteNav.navMyOrderList() }
    }

    @After
    fun stopApp() {
        OrdersKit.close()
        stopKoin()
    }

    /**
     * The number of rows currently bound in the list's adapter.
     */
    private fun shown() = page.mBinding.recyclerView.adapter!!.itemCount

    /**
     * Asks the server directly with the same request the page would send. The default request is
     * the unfiltered first page.
     */
    private fun total(req: QueryOrderListReq = QueryOrderListReq()) = server { queryOrderList(req) }

    @Test
    fun ordersComeTwentyAPageLoadMoreAddsTheNextAndARowOpensItsDetail() {
        val all = total()
        // The paging checks need the seed to hold more than one page of 20 orders.
        assertTrue("seed has more than a page", all.total > 20)
        until("page 1") { shown() == 20 }
        val first = all.list[0]
        val row = rowTexts(page.mBinding.recyclerView)[0]
        // The first row's text must contain each of the first order's fields, with the amount
        // prefixed by a currency sign.
        listOf(first.patientName!!, first.orderSeq!!, "¥" + first.payAmount, first.voDesc!!, first.payTime!!)
            .forEach { assertTrue("$it in $row", it in row) }

        page.mBinding.refresh.autoLoadMore()
        // The second page adds up to 20 more rows. For example, with 45 orders in total the list
        // shows 40, and with 30 it shows 30.
        until("page 2") { shown() == minOf(40, all.total) }
        // Wait until the layout is idle again, so the refresh below is not issued while the
        // load-more is still running.
        until("load-more done") { page.mBinding.refresh.state == RefreshState.None }
        page.mBinding.refresh.autoRefresh()
        // A pull-to-refresh drops the second page and shows only the first 20 again.
        until("page 1 again") { shown() == 20 }

        tap(rows(page.mBinding.recyclerView)[0])
        // Only the started intent is checked; the detail activity is not built.
        val detail = OrdersKit.started()
        assertEquals(OrderDetailActivity::class.java.name, detail.component?.className)
        assertEquals(first.admId, detail.getStringExtra("adm_id"))
    }

    @Test
    fun filterByOrganAndServiceTypeConfirmsAndResetGoesBackToAll() {
        until("page 1") { shown() == 20 }
        tap(page.mBinding.ivFilter)
        // The popup is a fragment, so its view exists only after the fragment manager has attached
        // it.
        val popup = until("the filter") { page.supportFragmentManager.fragments.filterIsInstance<OrderFilterPopup>().firstOrNull()?.view }
        val organs = popup.findViewById<TagView>(R.id.tagOrganCode)
        val types = popup.findViewById<TagView>(R.id.tagServType)
        // Finds the child of a tag group whose text equals the given name. It throws if no child
        // matches.
        val tag = { group: TagView, name: String -> (0 until group.childCount).map { group.getChildAt(it) as TextView }.first { it.text == name } }
        // The tags arrive asynchronously, and tapping before all of them are added would miss the
        // names.
        until("the organs and types") { organs.childCount == 3 && types.childCount == 5 }
        tap(tag(organs, "示例市中医医院"))
        tap(tag(types, "线上门诊"))
        tap(popup.findViewById(R.id.tvConfirm))

        // The same organ id and service type are sent to the server to get the expected count.
        val kept = total(QueryOrderListReq().apply { organId = "1002"; servType = 1 })
        // A total between 1 and 19 cannot be confused with an unfiltered first page of 20, so a
        // shown count equal to it proves the filter applied.
        assertTrue(kept.total in 1..19)
        until("the filtered orders") { shown() == kept.total }
        rowTexts(page.mBinding.recyclerView).forEach { assertTrue(it, "示例市中医医院" in it && "线上门诊" in it) }

        tap(page.mBinding.ivFilter)
        val again = until("the filter again") { page.supportFragmentManager.fragments.filterIsInstance<OrderFilterPopup>().firstOrNull()?.view }
        tap(again.findViewById(R.id.tvReset))
        tap(again.findViewById(R.id.tvConfirm))
        // After Reset and Confirm the unfiltered first page of 20 comes back.
        until("all orders") { shown() == 20 }
    }

    @Test
    fun theFilterWorksAfterTheListIsMadeAgain() {
        // This test builds its own controller instead of using OrdersKit.build, because it must
        // call recreate. It therefore destroys the controller itself at the end.
        val controller = Robolectric.buildActivity(MyOrderListActivity::class.java).setup()
        fun filter() = controller.get().supportFragmentManager.fragments.filterIsInstance<OrderFilterPopup>().firstOrNull()?.view
        tap(controller.get().mBinding.ivFilter)
        until("the filter") { filter() }
        // As on turning the phone: the page is made again from its saved state.
        controller.recreate()
        // After recreation the old popup must be gone rather than restored with the new activity.
        until("the filter made again to close") { filter() == null }
        tap(controller.get().mBinding.ivFilter)
        val types = until("the filter") { filter() }.findViewById<TagView>(R.id.tagServType)
        // The popup opened on the new activity must still load all its service-type tags.
        until("the service types") { types.childCount == 5 }
        controller.pause().stop().destroy()
    }

    @Test
    fun searchIgnoresAnEmptyKeywordFindsByNameAndKeepsItsHistory() {
        tap(page.mBinding.llSearch)
        val search = OrdersKit.opened<OrderSearchActivity>()
        val b = search.mBinding
        tap(b.tvSearch)
        // settle lets any pending request finish before the check, so staying on item 0 shows that
        // an empty keyword started no search.
        OrdersKit.settle()
        assertEquals(0, b.vp2.currentItem)

        b.etSearch.setText("王芳")
        tap(b.tvSearch)
        val found = total(QueryOrderListReq().apply { keyword = "王芳" })
        // The keyword must match fewer than a page of orders, so the full result count is shown
        // without paging.
        assertTrue(found.total in 1..19)
        assertEquals(1, b.vp2.currentItem)
        val results = until("the results page") { search.supportFragmentManager.fragments.filterIsInstance<SearchOrderResultFragment>().firstOrNull() }.mBinding.recyclerView
        until("the results") { results.adapter!!.itemCount == found.total }
        rowTexts(results).forEach { assertTrue(it, "王芳" in it) }

        tap(b.ivBack)
        assertEquals(0, b.vp2.currentItem)
        val history = search.supportFragmentManager.fragments.filterIsInstance<SearchOrderHistoryFragment>().first().mBinding.labelHistory
        // The finished search adds exactly one history label, holding its keyword.
        until("the history") { history.childCount == 1 }
        assertEquals("王芳", (history.getChildAt(0) as TextView).text.toString())
        tap(history.getChildAt(0))
        // Tapping a history label runs that search again and switches back to the results page.
        assertEquals(1, b.vp2.currentItem)

        tap(b.ivBack)
        // Back returns to the history page first, because the clear button lives in the history
        // fragment.
        tap(search.supportFragmentManager.fragments.filterIsInstance<SearchOrderHistoryFragment>().first().mBinding.ivClearHistory)
        until("the history cleared") { history.childCount == 0 }
    }
}
