/*
 * Tests the message tab of home: its shortcut menu and the applications popup behind "more", the
 * pending and finished consultation lists inside its pager, the event that reloads the pending
 * list, and the global search it opens. Before each test it logs in, builds home and keeps the
 * message fragment. The route recorder captures every navigation as a path and its extras, and it
 * is detached after each test together with all pages. The server log helper counts the requests
 * that a single action sends.
 */
package com.dy120.module.home

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dy120.module.home.HomeKit.rowTexts
import com.dy120.module.home.HomeKit.rows
import com.dy120.module.home.HomeKit.until
import com.dy120.module.home.page.*
import com.dy120.module.home.widget.MyApplicationPopup
import com.dy120.module.home.widget.UpdatePopup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Jobs 2-4 and 13: the message tab's menu, its consultations and the global search it opens. */
@RunWith(RobolectricTestRunner::class)
class MessageTabTest {
    /**
     * A new recorder is installed as the default navigation callback for each test instance.
     */
    private val routes = HomeKit.routes()
    private lateinit var tab: MessageFragment

    /**
     * Each test logs in again and starts from a fresh home page.
     */
    @Before
    fun openTab() {
        HomeKit.login()
        val home = HomeKit.build(HomeActivity::class.java)
        tab = until("the message tab") { home.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().firstOrNull() }
    }

    @After
    fun stopApp() = stopKoin()

    @After
    fun closePages() {
        routes.stop()
        HomeKit.close()
    }

    /**
     * Children of the tab's pager live in its child fragment manager, and only the resumed one is
     * the page on screen.
     */
    private inline fun <reified F : Fragment> child(): F = until("${F::class.simpleName}") {
        tab.childFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.isResumed }
    }

    @Test
    fun menuShowsFourShortNamesAndMoreWhichOpensTheApplicationsPopup() {
        val menu = tab.mBinding.rvMenu
        // The grid shows four entries, and "more" is a separate control.
        until("the menu") { menu.adapter?.itemCount == 4 }
        assertEquals(listOf("排班", "处方", "病历", "问诊"), rowTexts(menu))
        assertTrue(tab.mBinding.llMore.isShown)

        // The update dialog over home is put aside first.
        val home = tab.requireActivity()
        // While the update dialog is up, popup() returns it, so the cast to the applications popup
        // would stay null. The update dialog is closed first.
        until("the update dialog") { HomeKit.popup(home) as? UpdatePopup }.findViewById<View>(R.id.ivClose).performClick()
        // Each entry of the popup opens its page and closes the popup.
        for (entry in 0 until 4) {
            // The popup is opened again for each entry, because picking an entry closes it.
            tab.mBinding.llMore.performClick()
            val popup = until("the popup") { HomeKit.popup(home) as? MyApplicationPopup }
            assertEquals(listOf("执业", "排班", "处方", "病历"), rowTexts(popup.findViewById(R.id.rvMenu)))
            rows(popup.findViewById(R.id.rvMenu))[entry].performClick()
            until("the popup to close") { HomeKit.popup(home) == null }
        }
        // The four entries navigate in order, one route each.
        assertEquals(listOf("work/organList", "schedule/mySchedule", "ePres/list", "emr/main"), routes.seen.map { it.first })

        // Job 6 from this grid: the tiles open schedule, ePrescriptions and EMRs.
        rows(menu).take(3).forEach { it.performClick() }
        // 4 routes from the popup plus 3 from the tiles gives 7.
        until("three navigations") { routes.seen.size == 7 }
        assertEquals(listOf("schedule/mySchedule", "ePres/list", "emr/main"), routes.seen.drop(4).map { it.first })
    }

    @Test
    fun pendingShowsTheWaitingCardsAndPagesTheConsultationsTwentyAtATime() {
        val pending = child<PendingMessageFragment>()
        val list = pending.mBinding.rvMessage
        // 22 rows: two waiting cards at rows 0 and 1, then the first 20 consultations.
        until("page 1") { list.adapter!!.itemCount == 22 }
        val shown = rowTexts(list)
        assertTrue(shown[0], "2个患者正在候诊" in shown[0])
        assertTrue(shown[1], "1个患者正在候诊,2患者已预约" in shown[1] && "3" in shown[1])
        // The consultation row starts with a position number, the name and the age computed from
        // the seeded birth date, and ends with the last message.
        assertTrue(shown[2], shown[2].startsWith("1 李华 ${HomeKit.age("1980-03-12")}岁") && shown[2].endsWith("医生您好，我最近血压有点高，需要调整用药吗？"))

        pending.mBinding.refresh.autoLoadMore()
        // Page 2 adds a single consultation, so there are 23 rows.
        until("page 2") { list.adapter!!.itemCount == 23 }
        until("load-more to end") { pending.mBinding.refresh.state == RefreshState.None }
        // The refresh layout returns false when it does not start a load, so no further load
        // follows the short last page.
        assertFalse(pending.mBinding.refresh.autoLoadMore())

        pending.mBinding.refresh.autoRefresh()
        // Refreshing goes back to page 1, which drops the page-2 row.
        until("page 1 again") { list.adapter!!.itemCount == 22 && pending.mBinding.refresh.state == RefreshState.None }

        // A consultation row opens its chat; the waiting card the receive list.
        rows(list)[2].performClick()
        val (path, extras) = routes.last()
        assertEquals("chat/c2c", path)
        assertEquals("zxmz", extras.getBundle("bundle")!!.getString("serv_code"))
        assertTrue(extras.getBundle("bundle")!!.getString("adm_id")!!.startsWith("A"))
        rows(list)[0].performClick()
        until("the receive list") { routes.seen.last().first == "order/receiveList" }
    }

    @Test
    fun theUpdateEventReloadsPendingOnce() {
        val pending = child<PendingMessageFragment>()
        until("page 1") { pending.mBinding.rvMessage.adapter!!.itemCount == 22 }
        // Settling first keeps requests still running from the first load out of the log.
        HomeKit.settle()
        val log = HomeKit.serverLog {
            LiveEventBus.get<Boolean>("updateHomeMessage").post(true)
            HomeKit.settle()
        }
        // One event must send each of the two pending requests exactly once, not once per
        // listener.
        assertEquals(1, log.count { "queryDocAdvisoryRecordV1" in it })
        assertEquals(1, log.count { "toBeReceivedInfo" in it })
    }

    @Test
    fun finishedListsTheEndedConsultationsAndStopsRefreshing() {
        // Index 1 of the tab's pager holds the finished list.
        tab.mBinding.vpMessage.currentItem = 1
        val finished = child<FinishedMessageFragment>()
        val list = finished.mBinding.rvMessage
        until("the finished list") { list.adapter!!.itemCount == 5 }
        // The names must appear in the order the server lists them.
        assertEquals(listOf("谢涛", "王芳", "宋佳", "李华", "赵磊"), rows(list).map { it.findViewById<android.widget.TextView>(R.id.tvName).text.toString() })
        assertTrue(rowTexts(list).all { it.endsWith("感谢医生的耐心解答") })
        // With all rows loaded, the refresh state goes back to None.
        until("the refresh to end") { finished.mBinding.refresh.state == RefreshState.None }

        rows(list)[0].performClick()
        assertEquals("chat/c2c", routes.last().first)
    }

    @Test
    fun searchIgnoresAnEmptyQueryAndOpensAFoundPatient() {
        tab.mBinding.ivSearch.performClick()
        val search = HomeKit.openStarted<SearchActivity>()
        // Searching with an empty box must send no search request.
        val log = HomeKit.serverLog {
            search.mBinding.tvSearch.performClick()
            HomeKit.settle()
        }
        assertTrue(log.none { "searchMoreV1" in it })

        search.findViewById<EditText>(R.id.etSearch).setText("李")
        // Typing text shows the clear icon.
        assertTrue(search.mBinding.ivClearSearch.isShown)
        search.mBinding.tvSearch.performClick()
        val list = search.findViewById<RecyclerView>(R.id.recyclerView)
        // The query matches one patient, shown as name and age.
        until("the result") { rowTexts(list) == listOf("李华 ${HomeKit.age("1980-03-12")}岁") }

        rows(list)[0].performClick()
        val (path, extras) = routes.last()
        // The found row opens the patient page with the doctor, organ and patient ids.
        assertEquals("home/patient", path)
        assertEquals(listOf("20001", "1001", "50001"), listOf("doctorId", "organId", "patientId").map { extras.getString(it) })
    }
}
