/*
 * Tests the rules the order pages build on: how a detail page reacts to each status, refund
 * outcomes, refusals from the server, the waiting count, retrying a failed page and how recycled
 * rows are bound. Most tests take their input from the seeded server through OrdersKit.server and
 * check the server's saved state after a page acts. The last two tests work below the pages: one
 * calls OrdersRepository directly and collects the first value of its flow. The other binds
 * adapters by hand into a single reused holder.
 */
package com.dy120.module.orders

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.route.RouteNav
import com.dy120.module.entity.home.AdvisoryRecord
import com.dy120.module.entity.home.ToBeReceiveReq
import com.dy120.module.entity.patient.OrderDetailReq
import com.dy120.module.entity.receviceoder.OrderBean
import com.dy120.module.entity.receviceoder.QueryOrderListReq
import com.dy120.module.orders.OrdersKit.awaitToast
import com.dy120.module.orders.OrdersKit.server
import com.dy120.module.orders.OrdersKit.tap
import com.dy120.module.orders.OrdersKit.touch
import com.dy120.module.orders.OrdersKit.until
import com.dy120.module.orders.page.ApplyRefundActivity
import com.dy120.module.orders.page.MyOrderListActivity
import com.dy120.module.orders.page.OrderDetailActivity
import com.dy120.module.orders.page.ReceiveListActivity
import com.dy120.module.orders.page.adapter.MyOrderListAdapter
import com.dy120.module.orders.page.adapter.ReceiveListAdapter
import com.dy120.module.orders.repository.OrdersRepository
import com.dy120.testing.TestServer
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.dy120.module.common.R as CommonR

/** The rules the order jobs rest on: status mappings, the refund paths, refusals, the waiting count, paging, and the row slips. */
@RunWith(RobolectricTestRunner::class)
class OrderRulesTest {

    @Before
    fun logIn() = OrdersKit.login()

    @After
    fun stopApp() {
        OrdersKit.close()
        stopKoin()
    }

    /**
     * The first 100 orders from the server. Callers pick one by voStatus and fail with
     * NoSuchElementException if none has it.
     */
    private fun orders() = server { queryOrderList(QueryOrderListReq().apply { pageSize = 100 }) }.list

    private fun kept(admId: String) = server { queryOrderDetail(OrderDetailReq(admId)) }

    /**
     * Waits until the detail shows the order's own voDesc, which works for any status without a
     * fixed expected text.
     */
    private fun detail(order: OrderBean): OrderDetailActivity {
        val page = OrdersKit.opened<OrderDetailActivity> { RouteNav.navOrderDetail(order.admId!!) }
        until("the detail") { page.mBinding.tvOrderState.text == order.voDesc }
        return page
    }

    @Test
    fun detailStatusDecidesIconBottomBarRefundButtonAndNote() {
        // status to (icon, bottom bar, refund button, note)
        val expected = mapOf(
            3 to listOf(R.drawable.order_ic_order_done, true, true, ""),
            8 to listOf(R.drawable.order_ic_refund_doing, true, false, "退款审核中，原因：医生无法提供服务"),
            4 to listOf(R.drawable.order_ic_refund_done, false, false, "退款原因：患者要求退款"),
            5 to listOf(R.drawable.order_ic_refund_done, false, false, "拒绝理由：超出本人执业范围"),
        )
        // Each status in the map gets a fresh detail page. The four values shown there are
        // compared as one list, so a mismatch reports the whole row together with its status.
        expected.forEach { (status, want) ->
            val b = detail(orders().first { it.voStatus == status }).mBinding
            val shown = listOf(shadowOf(b.ivStatus.drawable).createdFromResId, b.llBottom.visibility == View.VISIBLE,
                b.tvApplyRefund.visibility == View.VISIBLE, b.tvOrderDesc.text.toString())
            assertEquals("status $status", want, shown)
        }
    }

    /** The refund page with its order shown and a reason picked. */
    private fun withReason(page: ApplyRefundActivity, order: OrderBean): ApplyRefundActivity {
        // The reason picker is built from refundReason, so both the order and the reasons must be
        // loaded before tapping.
        until("the order and the reasons") { page.mBinding.tvPatientName.text == order.patientName && page.mViewModel.refundReason.value != null }
        tap(page.mBinding.llSelectReason)
        OrdersKit.pick(page, R.id.recyclerView, "医生无法提供服务")
        return page
    }

    @Test
    fun aFinishedOrderIsRefundedThroughTheAudit() {
        val order = orders().first { it.voStatus == 3 }
        tap(detail(order).mBinding.tvApplyRefund)
        touch(withReason(OrdersKit.opened(), order).mBinding.btnSubmit)
        awaitToast("申请退款成功")
        // Refunding a status-3 order saves status 8 with the chosen reason, not status 4, so the
        // refund goes through an audit step first.
        assertEquals(8 to "医生无法提供服务", kept(order.admId!!).let { it.status to it.refundReason })
    }

    @Test
    fun aServerRefusalShowsItsMessageAndKeepsThePage() {
        // The chat page offers a refund of any order, a refunded one too.
        val order = orders().first { it.voStatus == 4 }
        // The refund page is opened straight from its route with a status-4 order, which the
        // server must refuse.
        val page = withReason(OrdersKit.opened { RouteNav.navApplyRefund(order.admId!!) }, order)
        touch(page.mBinding.btnSubmit)
        awaitToast("该订单已退款或不可退款")
        // On a refusal the server's message is shown as the toast and the page stays open.
        assertFalse(page.isFinishing)
    }

    @Test
    fun theWaitingListHoldsTheConsultationsHomeCounts() {
        val home = server { getWaitReceive(ToBeReceiveReq()) }
        val page = OrdersKit.opened<ReceiveListActivity> { RouteNav.navReceiveList() }
        val list = page.mBinding.recyclerView
        until("the list") { page.mBinding.refresh.state == RefreshState.None && list.adapter!!.itemCount > 0 }
        // The waiting list's row count must equal the sum of the two counts from getWaitReceive.
        // For example, 3 today and 2 later means 5 rows.
        assertEquals(home.todayCount + home.futureCount, list.adapter!!.itemCount)
    }

    @Test
    fun refusalTagsFollowTheDoctorType() {
        // Collects only the first value of the repository's flow. Each call to tags runs a
        // separate request.
        val tags = { type: Int -> runBlocking { OrdersRepository().getRefuseTags("DYSRMYY", type).first() } }
        val names = { type: Int -> ((tags(type) as ApiResult.Success).data.data!!).map { it.tagName } }
        assertEquals("团队成员均无法接诊", names(2)[0])
        assertEquals("患者病情不适合线上诊疗", names(1)[0])
        // Doctor type 0 gets the same tags as type 1, while type 2 gets a different first tag.
        assertEquals(names(1), names(0))
    }

    @Test
    fun aFailedLoadMoreAsksForTheSamePageAgain() {
        val all = orders()
        val page = OrdersKit.opened<MyOrderListActivity> { RouteNav.navMyOrderList() }
        val refresh = page.mBinding.refresh
        val adapter = page.mBinding.recyclerView.adapter as MyOrderListAdapter
        until("page 1") { adapter.itemCount == 20 }

        // reset drops the session, so the next page request fails while the 20 rows already shown
        // stay.
        TestServer.reset() // the session is gone: the next page fails
        refresh.autoLoadMore()
        until("the failed load") { refresh.state == RefreshState.None }
        assertEquals(20, adapter.itemCount)

        // Logs in again without reseeding, so the order list stays as it was fetched at the start.
        OrdersKit.login(reset = false)
        refresh.autoLoadMore()
        until("page 2") { adapter.itemCount == 40 }
        // The ids must equal the server's first 40 in order. If the failed attempt had advanced
        // the page number, the retry would fetch page 3 and this comparison would fail.
        assertEquals(all.take(40).map { it.admId }, adapter.items.map { it.admId })
    }

    /** One row holder of the adapter, bound to the item at a position on each call (as a recycled row is). */
    private fun rebind(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, parent: RecyclerView): (Int) -> View {
        // A single holder is created with view type 0 and rebound on every call. Values left over
        // from an earlier position would therefore still show if binding skipped a field.
        val holder = adapter.createViewHolder(parent, 0)
        return { i -> adapter.bindViewHolder(holder, i); holder.itemView }
    }

    @Test
    fun aRecycledRowShowsNoStaleTimeAndStatusColoursFollowTheStatus() {
        val parent = OrdersKit.opened<MyOrderListActivity> { RouteNav.navMyOrderList() }.mBinding.recyclerView
        val bean = { time: String?, status: Int -> OrderBean("A1", "李华", "NO1", "院", 1, "30.00", time, status, "s") }
        // Item 0 has a time and items 1 and 2 have none. Binding them in order checks that a null
        // time clears the text left from item 0.
        val order = rebind(MyOrderListAdapter().apply { submitList(listOf(bean("2026-01-02 10:00:00.0", 1), bean(null, 2), bean(null, 3))) }, parent)
        val color = { id: Int -> ContextCompat.getColor(parent.context, id) }
        val seen = (0..2).map { i -> order(i).let { it.findViewById<TextView>(R.id.tvTime).text.toString() to it.findViewById<TextView>(R.id.tvStatusName).currentTextColor } }
        // The trailing fraction is dropped from the shown time. Status 1 shows yellow text, status
        // 2 green and status 3 gray.
        assertEquals(listOf("2026-01-02 10:00:00" to color(CommonR.color.colorYellow), "" to color(CommonR.color.colorGreen),
            "" to color(CommonR.color.textGray)), seen)

        val receive = rebind(ReceiveListAdapter().apply { submitList(listOf(AdvisoryRecord(updateTime = 1_700_000_000_000), AdvisoryRecord())) }, parent)
        val date = { i: Int -> receive(i).findViewById<TextView>(R.id.tvDate).text.toString() }
        // A record with updateTime set shows a date, and the default record that comes after it in
        // the same holder shows an empty date.
        assertEquals(listOf(true, true), listOf(date(0).isNotEmpty(), date(1).isEmpty()))
    }
}
