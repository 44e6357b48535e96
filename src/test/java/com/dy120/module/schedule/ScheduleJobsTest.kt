/*
 * Drives the schedule pages under Robolectric against the server that OrdersKit reaches. Each test
 * first reads the expected list from the server and opens a page by route. It then waits with
 * until for the shown fragment's RecyclerView to hold that many adapter items, checks the row
 * text, taps rows or buttons, and reads the server again to confirm the change. Login runs before
 * every test, and OrdersKit.close plus stopKoin run after it. The small helpers find the resumed
 * fragment, count adapter items, read an order's status and a tab's badge. refuseInTheDetail
 * chains the detail page's refusal so that either tab can use it.
 */
package com.dy120.module.schedule

import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.blankj.utilcode.util.TimeUtils
import com.dy120.module.common.route.RouteNav
import com.dy120.module.entity.patient.OrderDetailReq
import com.dy120.module.entity.schedule.QueryAppointmentScheduleReq
import com.dy120.module.entity.schedule.QueryTodayScheduleReq
import com.dy120.module.orders.OrdersKit
import com.dy120.module.orders.OrdersKit.rowTexts
import com.dy120.module.orders.OrdersKit.rows
import com.dy120.module.orders.OrdersKit.server
import com.dy120.module.orders.OrdersKit.tap
import com.dy120.module.orders.OrdersKit.until
import com.dy120.module.orders.page.ReceiveOrderDetailActivity
import com.dy120.module.schedule.page.AppointmentFragment
import com.dy120.module.schedule.page.MyScheduleActivity
import com.dy120.module.schedule.page.ScheduleActivity
import com.dy120.module.schedule.page.ScheduleOfflineFragment
import com.dy120.module.schedule.page.ScheduleOnlineFragment
import com.dy120.module.schedule.page.WaitingFragment
import com.dy120.module.schedule.widget.OfflineScheduleDetailPopup
import com.dy120.module.schedule.widget.OnlineScheduleDetailPopup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Jobs 10-14: today's waiting patients, appointment patients (refused here or in the request detail), my schedule online and offline, slot popups. */
@RunWith(RobolectricTestRunner::class)
class ScheduleJobsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own routes. to(path) hands
     * back the arguments of the navigation to that path, which are read with getString or
     * getBoolean.
     */
    private val routes = OrdersKit.routes()

    @Before
    fun logIn() = OrdersKit.login()

    /**
     * close runs before stopKoin, and stopKoin ends the global Koin context so the next test's
     * login starts a new one.
     */
    @After
    fun stopApp() {
        OrdersKit.close()
        stopKoin()
    }

    /**
     * Reified so that filterIsInstance can match F. Only a resumed instance counts, which passes
     * over a pager fragment that exists but is not showing. The wait is labelled with the class's
     * simple name.
     */
    private inline fun <reified F : Fragment> shown(page: androidx.fragment.app.FragmentActivity): F =
        until(F::class.java.simpleName) { page.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.isResumed } }

    /** The list's items (an empty list shows one state row, which is no item). */
    private fun filled(list: RecyclerView) = (list.adapter as BaseQuickAdapter<*, *>).items.size

    /**
     * Reads the order's status from the server's order detail. The tests expect 2 after an accept
     * and 5 after a refusal.
     */
    private fun status(admId: String) = server { queryOrderDetail(OrderDetailReq(admId)) }.status

    @Test
    fun todaysWaitingPatientsShowTheirSlotAndAcceptOpensTheChat() {
        // The list must not be empty, because its first entry is the one checked and accepted
        // below.
        val today = server { queryTodaySchedule(QueryTodayScheduleReq(1)) }.list!!
        assertTrue(today.isNotEmpty())
        val page = OrdersKit.opened<ScheduleActivity> { RouteNav.navScheduleReceiveList() }
        val list = shown<WaitingFragment>(page).mBinding.recyclerView
        until("today's patients") { filled(list) == today.size }
        val first = today[0]
        // With a start of 09:00 and an end of 09:30, this gives "接诊时段：09:00～09:30". The times are
        // formatted from epoch millis with the pattern HH:mm.
        val slot = "接诊时段：${TimeUtils.millis2String(first.appointStartTime!!, "HH:mm")}～${TimeUtils.millis2String(first.appointEndTime!!, "HH:mm")}"
        // The row must start with the slot, then the name, then the age followed by 岁, then "未报到",
        // all joined by single spaces. The row text is passed as the assertion message so that a
        // failure shows it.
        assertTrue(rowTexts(list)[0], rowTexts(list)[0].startsWith("$slot ${first.patientName} ${first.age}岁 未报到"))
        val badge = page.mBinding.tabLayout.getTabAt(0)!!.customView!!.findViewById<TextView>(com.dy120.module.common.R.id.tvBadge)
        // The first tab's badge must be visible and show the number of today's patients.
        until("the badge") { badge.isShown && badge.text == today.size.toString() }

        // A tap on the row itself navigates to the request detail and carries the admission id as
        // adm_id.
        tap(rows(list)[0])
        assertEquals(first.admId, routes.to("order/receiveDetail").getString("adm_id"))

        // tvReceive accepts the patient. The test expects navigation to chat/c2c, the schedule
        // page finishing, order status 2, and one patient fewer on the server.
        tap(rows(list)[0].findViewById(R.id.tvReceive))
        routes.to("chat/c2c")
        assertTrue(page.isFinishing)
        assertEquals(2, status(first.admId!!))
        assertEquals(today.size - 1, server { queryTodaySchedule(QueryTodayScheduleReq(1)) }.list!!.size)
    }

    @Test
    fun appointmentPatientsShowTheirDayAndARefusalIsKept() {
        val later = server { queryAppointmentSchedule(QueryAppointmentScheduleReq(1)) }.list!!
        // At least two appointments are required here, or the test fails before the page opens.
        assertTrue(later.size >= 2)
        val page = OrdersKit.opened<ScheduleActivity> { RouteNav.navScheduleReceiveList() }
        // Page 1 of the pager is the appointment tab.
        page.mBinding.viewPager.currentItem = 1
        val list = shown<AppointmentFragment>(page).mBinding.recyclerView
        until("the appointments") { filled(list) == later.size }
        val first = later[0]
        // Unlike today's rows, this slot puts admDateStr before the start time. Only the text up
        // to the "～" is checked.
        assertTrue(rowTexts(list)[0], rowTexts(list)[0].startsWith("接诊时段：${first.admDateStr}${TimeUtils.millis2String(first.appointStartTime!!, "HH:mm")}～"))
        assertTrue(first.patientName!! in rowTexts(list)[0])

        tap(rows(list)[0])
        // For an appointment, the detail route carries bool = true rather than an adm_id.
        assertEquals(true, routes.to("order/receiveDetail").getBoolean("bool"))

        tap(rows(list)[0].findViewById(R.id.tvRefuse))
        // Choosing "其他" from the reason list opens a popup in which a free-text reason can be
        // typed.
        OrdersKit.pick(page, R.id.recyclerView, "其他")
        val popup = OrdersKit.popup(page)
        popup.findViewById<EditText>(R.id.etReason).setText("建议线下面诊")
        // The counter shows typed length over 100: "建议线下面诊" has 6 characters, which gives "6/100".
        assertEquals("6/100", popup.findViewById<TextView>(R.id.tvLimit).text.toString())
        tap(popup.findViewById(R.id.tvConfirm))
        until("the row gone") { filled(list) == later.size - 1 }
        // A refused appointment is expected to reach status 5 and to be gone from the server's
        // list.
        assertEquals(5, status(first.admId!!))
        assertEquals(later.size - 1, server { queryAppointmentSchedule(QueryAppointmentScheduleReq(1)) }.list!!.size)
    }

    /** The tab's badge as shown ("" when hidden). */
    private fun badge(page: ScheduleActivity, tab: Int): String =
        page.mBinding.tabLayout.getTabAt(tab)!!.customView!!.findViewById<TextView>(com.dy120.module.common.R.id.tvBadge)
            .let { if (it.isShown) it.text.toString() else "" }

    /** Opens the first row's request detail and refuses it there. */
    private fun refuseInTheDetail(list: RecyclerView) {
        // The wait on the patient name makes sure the detail's data has loaded before tvRefuse is
        // tapped.
        tap(rows(list)[0])
        val detail = OrdersKit.opened<ReceiveOrderDetailActivity>()
        until("the patient") { detail.mBinding.tvPatientName.text.isNotEmpty() }
        tap(detail.mBinding.tvRefuse)
        // The reason "患者资料不全" is picked from the list and confirmed with no extra text.
        OrdersKit.pick(detail, R.id.recyclerView, "患者资料不全")
        tap(OrdersKit.popup(detail).findViewById(R.id.tvConfirm))
        // The helper returns only once the detail activity is finishing, so the caller's wait on
        // the reloaded list follows the close.
        until("the detail closed") { detail.isFinishing }
    }

    @Test
    fun aRefusalInTheRequestDetailLeavesBothTabsAndTheirBadges() {
        val today = server { queryTodaySchedule(QueryTodayScheduleReq(1)) }.list!!.size
        val later = server { queryAppointmentSchedule(QueryAppointmentScheduleReq(1)) }.list!!.size
        val page = OrdersKit.opened<ScheduleActivity> { RouteNav.navScheduleReceiveList() }
        val todayList = shown<WaitingFragment>(page).mBinding.recyclerView
        until("today's patients") { filled(todayList) == today && badge(page, 0) == "$today" }
        refuseInTheDetail(todayList)
        // The badge hides once the count reaches zero. With today = 1 the expected badge is "",
        // and with today = 3 it is "2".
        until("today's tab reloaded") { filled(todayList) == today - 1 && badge(page, 0) == if (today > 1) "${today - 1}" else "" }

        // After the today tab is checked, the same refusal is repeated on the appointment tab, and
        // its own list and badge are expected to drop by one.
        page.mBinding.viewPager.currentItem = 1
        val laterList = shown<AppointmentFragment>(page).mBinding.recyclerView
        until("the appointments") { filled(laterList) == later && badge(page, 1) == "$later" }
        refuseInTheDetail(laterList)
        until("the appointments reloaded") { filled(laterList) == later - 1 && badge(page, 1) == "${later - 1}" }
    }

    @Test
    fun myOnlineScheduleShowsTheDaysAndASlotOpensItsDetail() {
        val days = server { queryOnlineSchedule() }.results!!
        val page = OrdersKit.opened<MyScheduleActivity> { RouteNav.navSchedule() }
        val list = shown<ScheduleOnlineFragment>(page).mBinding.recyclerView
        until("the days") { filled(list) == days.size }
        days.zip(rowTexts(list)).forEach { (day, row) ->
            val am = day.timeRangeScheduling!!.morning!!
            // substring(5) drops the first five characters of scheduleTime. The row is then
            // expected to show the week day, the morning half and its regAvailable count.
            assertTrue(row, row.startsWith("${day.scheduleTime!!.substring(5)} ${day.weekDay} 上午 剩余 ${am.regAvailable}"))
        }
        // indexOfFirst gives -1 when no afternoon has the "停诊" state, and the next line then
        // fails, so the server data must hold at least one such day.
        val stopped = days.indexOfFirst { it.timeRangeScheduling!!.afternoon!!.state == "停诊" }
        assertTrue(rowTexts(list)[stopped].endsWith("下午 停诊"))
        // llRow2 is the afternoon half of the row. A suspended slot opens no popup, which is
        // checked once settle has let queued work run.
        tap(rows(list)[stopped].findViewById(R.id.llRow2))
        OrdersKit.settle()
        assertNull(OrdersKit.shownPopup(page))

        // llRow1 is the morning half. Its popup must show serviceDate, deptName, regAvailable and
        // regCount in the four fields, in that order.
        tap(rows(list)[0].findViewById(R.id.llRow1))
        val popup = OrdersKit.popup(page) as OnlineScheduleDetailPopup
        val am = days[0].timeRangeScheduling!!.morning!!
        assertEquals(listOf(am.serviceDate, am.deptName, "${am.regAvailable}", "${am.regCount}"),
            listOf(R.id.tvClinicDate, R.id.tvClinicDepart, R.id.tvRemainderNum, R.id.tvUsedNum).map { popup.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun myOfflineScheduleShowsBookingsAndASlotOpensTheOfflineDetail() {
        val days = server { queryOfflineSchedule() }.results!!
        val page = OrdersKit.opened<MyScheduleActivity> { RouteNav.navSchedule() }
        page.mBinding.viewPager.currentItem = 1
        val list = shown<ScheduleOfflineFragment>(page).mBinding.recyclerView
        until("the days") { filled(list) == days.size }
        // This picks the first day whose morning can still be booked. The safe calls skip days
        // with no timeRangeScheduling or no morning.
        val open = days.indexOfFirst { it.timeRangeScheduling?.morning?.state == "可预约" }
        val am = days[open].timeRangeScheduling!!.morning!!
        // Offline rows show the booked count ("已约" regCount), where online rows show the remaining
        // count.
        assertTrue(rowTexts(list)[open].startsWith("${days[open].scheduleTime!!.substring(5)} ${days[open].weekDay} 上午 已约 ${am.regCount}"))
        assertTrue(rowTexts(list).any { "上午 停诊" in it })

        tap(rows(list)[open].findViewById(R.id.llRow1))
        val popup = OrdersKit.popup(page) as OfflineScheduleDetailPopup
        // The offline popup shows the date, the schedule type name and the address of the morning
        // slot.
        assertEquals(listOf(am.serviceDate, am.scheduleTypeName, am.address),
            listOf(R.id.tvClinicDate, R.id.tvClinicType, R.id.tvClinicAddress).map { popup.findViewById<TextView>(it).text.toString() })
    }
}
