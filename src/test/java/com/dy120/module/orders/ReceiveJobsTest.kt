/*
 * Tests the doctor's waiting consultations: refusing from the list, the refusal-reason popup, and
 * the consultation-request detail with its reminder, acceptance and chat history. Before each test
 * the waiting records are fetched with queryType 2, and the list page is opened until it shows the
 * same number of rows. Navigations through the router are recorded by a Routes callback set when
 * the test instance is created. Chat openings are checked from those recorded extras, not from
 * started activities. Results are confirmed by re-reading the order detail from the server.
 */
package com.dy120.module.orders

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.dy120.module.common.route.RouteNav
import com.dy120.module.entity.home.AdvisoryRecord
import com.dy120.module.entity.home.DocAdvisoryRecordReq
import com.dy120.module.entity.patient.OrderDetailReq
import com.dy120.module.entity.receviceoder.MedicalHistoryReq
import com.dy120.module.im.page.ChatC2CActivity
import com.dy120.module.orders.OrdersKit.awaitToast
import com.dy120.module.orders.OrdersKit.rows
import com.dy120.module.orders.OrdersKit.server
import com.dy120.module.orders.OrdersKit.tap
import com.dy120.module.orders.OrdersKit.until
import com.dy120.module.orders.page.ReceiveListActivity
import com.dy120.module.orders.page.ReceiveOrderDetailActivity
import com.dy120.module.orders.widget.RefusalOfDiagnosisPopup
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Jobs 7-9: the waiting consultations, the refusal-reason popup and the consultation-request detail (and its chat). */
@RunWith(RobolectricTestRunner::class)
class ReceiveJobsTest {
    /**
     * A field initializer, so each test instance installs a new recording callback before openList
     * runs. OrdersKit.close puts a plain callback back afterwards.
     */
    private val routes = OrdersKit.routes()
    private lateinit var page: ReceiveListActivity
    private lateinit var waiting: List<AdvisoryRecord>

    @Before
    fun openList() {
        OrdersKit.login()
        // This is the server's view of the waiting list, taken before the page opens. Row
        // positions on the page are assumed to follow its order.
        waiting = server { getDocAdvisoryRecord(DocAdvisoryRecordReq(queryType = 2)) }.list!!
        page = OrdersKit.opened { RouteNav.navReceiveList() }
        // Other steps index rows by their position in waiting, so they need every row bound first.
        until("the waiting consultations") { shown() == waiting.size }
    }

    @After
    fun stopApp() {
        OrdersKit.close()
        stopKoin()
    }

    private fun shown() = page.mBinding.recyclerView.adapter!!.itemCount

    private fun kept(admId: String) = server { queryOrderDetail(OrderDetailReq(admId)) }

    /** A consultation of today (a later booking can't be taken yet). */
    private fun today() = waiting.indexOfFirst { it.servType != 21 }

    private fun row(i: Int): View = rows(page.mBinding.recyclerView)[i]

    private fun chatOpened(admId: String) {
        // The chat route carries its arguments in a nested bundle under "bundle", and the adm_id
        // inside it must be the accepted order's.
        assertEquals(admId, routes.to("chat/c2c").getBundle("bundle")!!.getString("adm_id"))
    }

    @Test
    fun refuseWithATagRemovesTheRowAndAcceptOpensTheChat() {
        // The last row is refused, so the rows before it keep their positions for the later lookup
        // through today().
        tap(row(waiting.lastIndex).findViewById(R.id.tvRefuse))
        OrdersKit.pick(page, R.id.recyclerView, "当前接诊已满")
        tap(OrdersKit.popup(page).findViewById(R.id.tvConfirm))
        until("the row gone") { shown() == waiting.size - 1 }
        val refused = kept(waiting.last().admId!!)
        // A refusal saves status 5, and the chosen tag's text is stored as the order's message.
        assertEquals(5 to "当前接诊已满", refused.status to refused.message)

        val taken = waiting[today()]
        tap(row(today()).findViewById(R.id.tvReceive))
        chatOpened(taken.admId!!)
        // Accepting opens the chat through the router and closes the waiting list. The server then
        // reports status 2.
        assertTrue(page.isFinishing)
        assertEquals(2, kept(taken.admId!!).status)
    }

    @Test
    fun refusalPopupNeedsATagAndOtherNeedsText() {
        tap(row(0).findViewById(R.id.tvRefuse))
        val popup = OrdersKit.popup(page) as RefusalOfDiagnosisPopup
        tap(popup.findViewById(R.id.tvConfirm))
        // settle lets any request land, so the popup still being the one shown proves that
        // confirming without a tag did nothing.
        OrdersKit.settle()
        assertSame(popup, OrdersKit.shownPopup(page))

        OrdersKit.pick(page, R.id.recyclerView, "其他")
        // Picking the "other" tag reveals the free-text reason field.
        assertTrue(popup.findViewById<View>(R.id.clReason).isShown)
        tap(popup.findViewById(R.id.tvConfirm))
        awaitToast("请填写原因")
        assertSame(popup, OrdersKit.shownPopup(page))

        popup.findViewById<android.widget.EditText>(R.id.etReason).setText("建议线下面诊")
        // The counter shows the typed length over 100. The reason has 6 characters, hence 6/100.
        assertEquals("6/100", popup.findViewById<TextView>(R.id.tvLimit).text.toString())
        tap(popup.findViewById(R.id.tvConfirm))
        until("the row gone") { shown() == waiting.size - 1 }
        // A free-text reason is saved as the order's message in place of a tag name.
        assertEquals("建议线下面诊", kept(waiting[0].admId!!).message)
    }

    private fun openRequest(): Pair<AdvisoryRecord, ReceiveOrderDetailActivity> {
        val item = waiting[today()]
        tap(row(today()))
        val detail = OrdersKit.opened<ReceiveOrderDetailActivity>()
        // Waits for the illness description too, because the request's history loads separately
        // from the patient.
        until("the request") { detail.mBinding.tvPatientName.text == item.patientName && detail.mBinding.tvIllnessDesc.text.isNotEmpty() }
        return item to detail
    }

    @Test
    fun requestDetailShowsPatientAndRequestRemindsOnceAndAccepts() {
        val (item, detail) = openRequest()
        val b = detail.mBinding
        // The illness and requirement texts are compared with queryMedicalHistory for the same
        // admission.
        val told = server { queryMedicalHistory(MedicalHistoryReq(1).apply { admissionId = item.admId }) }
        assertEquals(told.admissionInfo!!.desc, b.tvIllnessDesc.text.toString())
        assertEquals(told.admissionInfo!!.requireDesc, b.tvRequirementDesc.text.toString())
        assertEquals("线上门诊", b.tvServName.text.toString())
        assertEquals("${item.age}岁", b.tvAge.text.toString())
        assertEquals(server { getAdmissionRecord(item.admId!!) }.pmiNo, b.tvPmi.text.toString())
        assertTrue(b.tvCountdown.text.startsWith("剩余：") && b.tvReceive.isShown && b.tvRefuse.isShown)

        tap(b.tvRemind)
        awaitToast("提醒成功")
        tap(b.tvRemind)
        // A second reminder right after the first is refused with its own toast, so the reminder
        // is limited in time.
        awaitToast("已提醒过患者，请10分钟后再试")

        tap(b.tvReceive)
        chatOpened(item.admId!!)
        assertTrue(detail.isFinishing)
        assertEquals(2, kept(item.admId!!).status)
    }

    @Test
    fun theRequestsChatMarkedReadLeavesTheListOpen() {
        var marked = false
        // Records whether anything posted to the updateHomeMessage event.
        val heard = Observer<Boolean> { marked = true }
        LiveEventBus.get<Boolean>("updateHomeMessage").observeForever(heard)
        try {
            // The chat history opens ChatC2CActivity as a normal activity start, which is why it
            // is built with opened rather than read from routes.
            tap(openRequest().second.mBinding.llChatHistory)
            OrdersKit.opened<ChatC2CActivity>()
            until("the chat's messages marked read") { marked }
            OrdersKit.settle()
            // Marking the chat read must not close the waiting list or change its row count.
            assertFalse(page.isFinishing)
            assertEquals(waiting.size, shown())
        } finally {
            // The observer is removed in finally because observeForever is not tied to any
            // lifecycle and would otherwise stay registered on the bus after the test.
            LiveEventBus.get<Boolean>("updateHomeMessage").removeObserver(heard)
        }
    }

    @Test
    fun requestDetailRefusesWithAReason() {
        val (item, detail) = openRequest()
        tap(detail.mBinding.tvRefuse)
        OrdersKit.pick(detail, R.id.recyclerView, "患者资料不全")
        tap(OrdersKit.popup(detail).findViewById(R.id.tvConfirm))
        // Refusing from the request detail closes that page. The server then holds status 5 with
        // the tag as its message.
        until("the page closed") { detail.isFinishing }
        assertEquals(5 to "患者资料不全", kept(item.admId!!).let { it.status to it.message })
    }
}
