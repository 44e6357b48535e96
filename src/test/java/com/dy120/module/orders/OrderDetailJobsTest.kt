/*
 * Tests three order tasks as a logged-in doctor: the order detail page, applying for a refund and
 * submitting an appeal. Each test reads the expected values from the server through
 * OrdersKit.server, drives the real activities under Robolectric, and then reads the server again
 * to check what was saved. Pages are opened with OrdersKit.opened, which builds whatever activity
 * the app started last. So each step has to start its page before the next opened call. Pages
 * built this way stay alive until stopApp, which is why an earlier detail page can still be
 * checked for a reload after a later page finishes.
 */
package com.dy120.module.orders

import android.view.View
import com.dy120.module.common.route.RouteNav
import com.dy120.module.entity.patient.OrderDetailReq
import com.dy120.module.entity.receviceoder.OrderBean
import com.dy120.module.entity.receviceoder.QueryOrderListReq
import com.dy120.module.orders.OrdersKit.awaitToast
import com.dy120.module.orders.OrdersKit.rowTexts
import com.dy120.module.orders.OrdersKit.rows
import com.dy120.module.orders.OrdersKit.server
import com.dy120.module.orders.OrdersKit.tap
import com.dy120.module.orders.OrdersKit.touch
import com.dy120.module.orders.OrdersKit.until
import com.dy120.module.orders.page.AppealActivity
import com.dy120.module.orders.page.ApplyRefundActivity
import com.dy120.module.orders.page.MyOrderListActivity
import com.dy120.module.orders.page.OrderDetailActivity
import com.dy120.module.orders.page.OrderSearchActivity
import com.dy120.module.orders.page.SearchOrderResultFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 4-6: an order's detail, a refund (a reason must be picked) and an appeal (content required; then no 申诉). */
@RunWith(RobolectricTestRunner::class)
class OrderDetailJobsTest {

    @Before
    fun logIn() = OrdersKit.login()

    /**
     * OrdersKit.close destroys every page that OrdersKit built and restores a plain navigation
     * callback. stopKoin then stops the global Koin context, so the next test's login does not
     * find one already running.
     */
    @After
    fun stopApp() {
        OrdersKit.close()
        stopKoin()
    }

    /**
     * Fetches up to 100 orders and returns the first one with the given voStatus. If none of those
     * 100 matches, first throws NoSuchElementException and the test fails before any page opens.
     */
    private fun order(status: Int): OrderBean =
        server { queryOrderList(QueryOrderListReq().apply { pageSize = 100 }) }.list.first { it.voStatus == status }

    /**
     * Reads the order's detail straight from the server, so assertions check what was saved rather
     * than what a page shows.
     */
    private fun kept(admId: String) = server { queryOrderDetail(OrderDetailReq(admId)) }

    /**
     * The detail loads asynchronously, so the state text is the signal that the order's data is
     * bound before the caller reads any other field.
     */
    private fun detail(admId: String, state: String): OrderDetailActivity {
        val page = OrdersKit.opened<OrderDetailActivity> { RouteNav.navOrderDetail(admId) }
        until("the detail") { page.mBinding.tvOrderState.text == state }
        return page
    }

    @Test
    fun detailShowsTheOrderItsStatusAndItsButtons() {
        val order = order(2)
        val b = detail(order.admId!!, "问诊中").mBinding
        assertEquals(order.patientName, b.tvPatientName.text.toString())
        // The order number is checked against dealSeq from the detail response, not against a
        // field of the list item.
        assertEquals(kept(order.admId!!).dealSeq, b.tvOrderNum.text.toString())
        assertEquals("${order.payAmount}元", b.tvPayAmount.text.toString())
        assertEquals(order.organName, b.tvOrganName.text.toString())
        assertEquals("微信支付", b.tvPayWay.text.toString())
        // Only the first 16 characters of payTime are shown, so the remainder of the server's
        // value is cut off.
        assertEquals(order.payTime!!.take(16), b.tvPayDate.text.toString())
        // The Robolectric shadow records which resource the drawable was inflated from, so the
        // status icon is identified by its id.
        assertEquals(R.drawable.order_ic_order_doing, shadowOf(b.ivStatus.drawable).createdFromResId)
        // isShown is true only when the view and all its ancestors are visible, so this also
        // checks that the bottom bar is visible.
        assertTrue(b.llBottom.isShown && b.tvApplyRefund.isShown && b.tvAppeal.isShown)
    }

    @Test
    fun refundNeedsAReasonThenTheOrderIsRefundedInItsDetailAndTheSearchResults() {
        val order = order(2)
        // The detail is reached through the list, the search and the search results. This keeps
        // the results page alive, so the test can later check that it reloads after the refund.
        tap(OrdersKit.opened<MyOrderListActivity> { RouteNav.navMyOrderList() }.mBinding.llSearch)
        val search = OrdersKit.opened<OrderSearchActivity>()
        search.mBinding.etSearch.setText(order.patientName)
        tap(search.mBinding.tvSearch)
        val results = until("the results") {
            search.supportFragmentManager.fragments.filterIsInstance<SearchOrderResultFragment>().firstOrNull()
                ?.mBinding?.recyclerView?.takeIf { it.adapter!!.itemCount > 0 }
        }
        // A lambda so the row index is looked up again on each call, after the results reload. A
        // row is matched when its text contains the orderSeq.
        val found = { rowTexts(results).indexOfFirst { order.orderSeq!! in it } }
        tap(rows(results)[found()])
        val detail = OrdersKit.opened<OrderDetailActivity>()
        until("the detail") { detail.mBinding.tvOrderState.text == "问诊中" }
        tap(detail.mBinding.tvApplyRefund)
        val page = OrdersKit.opened<ApplyRefundActivity>()
        // Submitting needs both the order and the list of reasons, because the reason picker is
        // built from refundReason.
        until("the order and the reasons") { page.mBinding.tvPatientName.text == order.patientName && page.mViewModel.refundReason.value != null }

        // touch sends a real press and release, because the submit button handles touches itself
        // and ignores performClick.
        touch(page.mBinding.btnSubmit)
        awaitToast("请选择退款原因")
        // Status 2 is unchanged on the server, so the refusal to submit without a reason happened
        // before any request.
        assertEquals(2, kept(order.admId!!).status)

        tap(page.mBinding.llSelectReason)
        OrdersKit.pick(page, R.id.recyclerView, "患者要求退款")
        assertEquals("患者要求退款", page.mBinding.tvRefundReason.text.toString())
        page.mBinding.etReason.setText("已到线下就诊")
        touch(page.mBinding.btnSubmit)
        awaitToast("申请退款成功")
        // After a successful submit the refund page finishes itself.
        assertTrue(page.isFinishing)

        val refunded = kept(order.admId!!)
        assertEquals(4 to "患者要求退款", refunded.status to refunded.refundReason)
        assertEquals("已到线下就诊", refunded.refundRemark)
        // The detail page built earlier is still alive. It has to reload on its own to show the
        // refunded state and hide its bottom bar.
        until("the detail reloaded") { detail.mBinding.tvOrderState.text == "已退款" }
        assertEquals(View.GONE, detail.mBinding.llBottom.visibility)
        until("the search results reloaded") { "已退款" in rowTexts(results)[found()] }
    }

    @Test
    fun appealNeedsContentThenIsKept() {
        val order = order(3)
        val detail = detail(order.admId!!, "已完成")
        tap(detail.mBinding.tvAppeal)
        // started takes the pending intent, so the appeal page is built from that same intent with
        // build rather than opened. The type extra must carry the order's servType, and -1 is
        // returned when it is missing.
        val started = OrdersKit.started()
        assertEquals(order.servType, started.getIntExtra("type", -1))
        val page = OrdersKit.build(AppealActivity::class.java, started)
        until("the patient") { page.mBinding.tvPatientName.text == order.patientName }

        touch(page.mBinding.btnSubmit)
        awaitToast("请输入申诉内容")
        // The empty submit was refused locally, because the server still reports that the order
        // can be appealed.
        assertTrue(kept(order.admId!!).canAppeal!!)

        page.mBinding.etReason.setText("患者未如实描述病情")
        // The counter shows the typed length over the maximum: the reason has 9 characters, hence
        // 9/500.
        assertEquals("9/500", page.mBinding.tvLimit.text.toString())
        touch(page.mBinding.btnSubmit)
        awaitToast("申诉提交成功")
        assertTrue(page.isFinishing)
        assertFalse(kept(order.admId!!).canAppeal!!)
        assertEquals("申诉已提交，等待平台处理", kept(order.admId!!).orderAndAdmStatusDesc)
        // The detail page reloads from the server, and the appeal button disappears once canAppeal
        // turns false.
        until("the detail without 申诉") { detail.mBinding.tvOrderDesc.text == "申诉已提交，等待平台处理" }
        assertEquals(View.GONE, detail.mBinding.tvAppeal.visibility)
    }
}
