/*
 * Checks the work and my tabs of the home activity: the doctor's figures, the work grid's tiles
 * and the links of the my tab. The generic tab helper logs in, selects a bottom navigation item
 * and waits for a resumed fragment of the requested type. Navigation is seen in two ways: route
 * calls through the routes recorder (path plus extras bundle), and activity starts through
 * HomeKit.started after the application shadow's queue has been cleared. Koin and the pages are
 * shut down after each test.
 */
package com.dy120.module.home

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.home.HomeKit.rowTexts
import com.dy120.module.home.HomeKit.rows
import com.dy120.module.home.HomeKit.until
import com.dy120.module.home.page.*
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 5 (work tab) with job 6 (its menu dispatch) and job 16 (my tab). */
@RunWith(RobolectricTestRunner::class)
class WorkAndMyTabTest {
    /**
     * A new recorder per test instance; seen lists the routes in the order they were taken.
     */
    private val routes = HomeKit.routes()

    @After
    fun stopApp() = stopKoin()

    @After
    fun closePages() {
        routes.stop()
        HomeKit.close()
    }

    /**
     * The reified F lets one helper wait for either WorkFragment or MyFragment; the fragment's
     * simple name labels the wait.
     */
    private inline fun <reified F : Fragment> tab(item: Int): F {
        HomeKit.login()
        val home = HomeKit.build(HomeActivity::class.java)
        home.mBinding.bottomView.selectedItemId = item
        return until("${F::class.simpleName}") { home.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.isResumed } }
    }

    @Test
    fun workTabShowsTheDoctorsFiguresAndItsGridDispatchesEachKindOfService() {
        val work = tab<WorkFragment>(R.id.navWork)
        until("the statistics") { work.mBinding.tvTotal.text.toString() == "26" }
        assertEquals(listOf("2", "75%", "23"), listOf(work.mBinding.tvToday, work.mBinding.tvAppeal, work.mBinding.tvFans).map { it.text.toString() })
        val grid = work.mBinding.rvCommonUtils
        // The grid fills only after its data arrives, so the wait for seven items comes before the
        // labels are read, one per tile.
        until("the grid") { grid.adapter?.itemCount == 7 }
        assertEquals(listOf("我的排班", "问诊订单", "电子处方", "电子病历", "执业管理", "护理咨询", "健康宣教"), rowTexts(grid))

        // Tile indices follow the label list above: tile 1 gives the order list route and tile 4
        // the organ list route.
        val tiles = rows(grid)
        tiles[1].performClick()
        tiles[4].performClick()
        until("two pages") { routes.seen.size == 2 }
        assertEquals(listOf("order/orderList", "work/organList"), routes.seen.map { it.first })

        // A link with @authCode gets a one-time code from the server; with no "?" in it the code starts the query.
        tiles[5].performClick()
        // getOrNull(2) waits for the third route, because this link first needs a code from the
        // server.
        val nursing = until("the nursing page") { routes.seen.getOrNull(2) }
        assertEquals("common/web", nursing.first)
        // The URL is passed as the assertion message so a mismatch shows it; the code must be
        // exactly 16 word characters.
        assertTrue(nursing.second.getString("url")!!, nursing.second.getString("url")!!.matches(Regex("https://nursing\\.example/h5/index\\?code=\\w{16}")))

        // A link with @param carries the login's token and the doctor.
        tiles[6].performClick()
        val edu = until("the education page") { routes.seen.getOrNull(3) }.second.getString("url")
        // The token is read when the assertion runs, so it matches whatever the login stored; the
        // other values come from the logged-in doctor.
        assertEquals("https://edu.example/h5/home?from=app&token=${LoginHelper.getToken()}&doctorId=20001&doctorCode=D20001" +
            "&doctorName=张明&channelCode=DOCTOR_ANDROID&organCode=DYSRMYY&organId=1001", edu)
    }

    /**
     * The receive count equals the sum of the rows below it, with one grid column per row and one
     * chart entry per day.
     */
    @Test
    fun myTabCountsTheOrdersOfSevenThirtyAndNinetyDays() {
        val my = tab<MyFragment>(R.id.navMy)
        assertEquals("138****8000", my.mBinding.tvPhone.text.toString())
        // Seven days is the default range: 21 = 14 + 7 across the two rows, and the chart holds 7
        // entries.
        until("7 days") { my.mBinding.tvReceiveCount.text.toString() == "21" }
        assertEquals(listOf("14 线上门诊", "7 就医咨询"), rowTexts(my.mBinding.rvReceiveCount))
        assertEquals(2, (my.mBinding.rvReceiveCount.layoutManager as GridLayoutManager).spanCount)
        until("the chart") { my.mBinding.chart.data?.dataSets?.get(0)?.entryCount == 7 }

        my.mBinding.rb30.performClick()
        // Thirty days gives 23 = 16 + 7.
        until("30 days") { my.mBinding.tvReceiveCount.text.toString() == "23" }
        assertEquals(listOf("16 线上门诊", "7 就医咨询"), rowTexts(my.mBinding.rvReceiveCount))
        my.mBinding.rb90.performClick()
        // Ninety days adds a third row, 26 = 16 + 7 + 3, so the span count grows from 2 to 3 and
        // the chart holds 90 entries.
        until("90 days") { my.mBinding.tvReceiveCount.text.toString() == "26" }
        assertEquals(listOf("16 线上门诊", "7 就医咨询", "3 慢病个人复诊"), rowTexts(my.mBinding.rvReceiveCount))
        assertEquals(3, (my.mBinding.rvReceiveCount.layoutManager as GridLayoutManager).spanCount)
        assertEquals(90, my.mBinding.chart.data.dataSets[0].entryCount)
    }

    @Test
    fun myTabLinksOpenOrdersRatingsProfileSettingsAndHelp() {
        val my = tab<MyFragment>(R.id.navMy)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        my.mBinding.llOrder.performClick()
        assertEquals("order/orderList", routes.last().first)
        my.mBinding.llHelper.performClick()
        // Help is a route like the order list, so a seen size of 2 means both have been routed.
        until("help") { routes.seen.size == 2 }
        assertEquals("https://helpcenter.example/helpcenter/home?appCode=YOUR_APP_CODE&channelCode=DOCTOR_ANDROID" +
            "&organCode=DYSRMYY&token=${LoginHelper.getToken()}", routes.seen[1].second.getString("url"))
        // Earlier starts are dropped first, so each check in the loop sees only the activity its
        // own click started.
        app.clearNextStartedActivities()
        for ((view, page) in listOf(my.mBinding.llAppeal to MyAppraiseActivity::class.java,
            my.mBinding.llInfo to MyProfileActivity::class.java, my.mBinding.ivSetting to SettingActivity::class.java)) {
            view.performClick()
            assertEquals(page.name, HomeKit.started().component?.className)
        }
    }
}
