/*
 * Tests the work module's first screens: the list of practice organisations, an organisation's
 * work panel, and switching a service there. Each test logs in through WorkTesting and opens its
 * page with organList or panel. It then reads texts, switches and toasts, and confirms changes
 * through business(), the server's view of the services. One test changes a service through Api
 * directly and checks that the list shows the change only after a pull to refresh. Koin is stopped
 * after each test.
 */
package com.dy120.module.work

import android.view.View
import com.dy120.lib.base.widget.tagview.TagView
import com.dy120.module.common.widget.SwitchView
import com.dy120.module.work.WorkTesting.OTHER_ORGAN
import com.dy120.module.work.WorkTesting.business
import com.dy120.module.work.WorkTesting.noPageStarted
import com.dy120.module.work.WorkTesting.organList
import com.dy120.module.work.WorkTesting.panel
import com.dy120.module.work.WorkTesting.row
import com.dy120.module.work.WorkTesting.rowWith
import com.dy120.module.work.WorkTesting.texts
import com.dy120.module.work.WorkTesting.toast
import com.dy120.module.work.WorkTesting.waitFor
import com.dy120.module.work.page.adapter.WorkOrganListAdapter
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.api.Api
import com.dy120.module.entity.work.UpdateDoctorServiceStateReq
import kotlinx.coroutines.runBlocking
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
import android.os.Looper
import java.time.Duration

/** Jobs 1-3: the list of practice organisations, an organisation's work panel, turning a service on or off. */
@RunWith(RobolectricTestRunner::class)
class OrganPanelTest {

    @Before
    fun setUp() = WorkTesting.login()

    @After
    fun stopApp() = stopKoin()

    /**
     * Every service row keeps its SwitchView under R.id.switchView.
     */
    private fun switchOf(row: View) = row.findViewById<SwitchView>(R.id.switchView)

    @Test
    fun listShowsMyOrganisationsAndRefreshReloadsThem() {
        val page = organList()
        val rv = page.mBinding.organRecyclerView
        val first = row(rv, 0)
        // The filter keeps the organisation's name and any text that starts with "CA", so the
        // first row must show the name and "CA已认证" in that order.
        assertEquals(listOf("示例市人民医院", "CA已认证"), texts(first).filter { it == "示例市人民医院" || it.startsWith("CA") })
        assertTrue("图文问诊" in texts(first.findViewById<TagView>(R.id.tagView)))
        assertTrue("CA未认证" in texts(row(rv, 1)))

        // A service is turned off elsewhere (another device); a pull to refresh shows it.
        val off = UpdateDoctorServiceStateReq().apply { organId = WorkTesting.ORGAN; serviceId = "SV1001-01"; serviceStatus = 0 }
        // The change goes straight to the server through Api, not through the page.
        assertTrue(runBlocking { Api.instance.api.updateDoctorServiceState(off) } is ApiResult.Success)
        val adapter = rv.adapter as WorkOrganListAdapter
        // The adapter still holds the old, active state until the list is refreshed.
        assertTrue(adapter.items[0].serviceList!!.first { it.servName == "图文问诊" }.isActive)
        page.mBinding.refreshLayout.autoRefresh()
        // Idling the main looper for two seconds of its clock lets the refresh run its queued
        // work. The list must then again hold two organisations, with 图文问诊 inactive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(waitFor { adapter.items.size == 2 && !adapter.items[0].serviceList!!.first { it.servName == "图文问诊" }.isActive })
    }

    @Test
    fun panelShowsCaBadgeNoticeAndServiceStates() {
        val page = panel()
        assertEquals("CA已认证", page.mBinding.caStateText.text.toString())
        assertEquals("本周三下午停诊，急症请到门诊就医。", page.mBinding.noticeText.text.toString())
        val rv = page.mBinding.serviceRecyclerView
        // 图文问诊 is switched on and 视频问诊 off for this organisation.
        assertTrue(switchOf(rowWith(rv, "图文问诊")).isChecked)
        assertFalse(switchOf(rowWith(rv, "视频问诊")).isChecked)
        // Services not open to switching show their state instead of a switch.
        mapOf("电话问诊" to "去开通", "护理咨询" to "审核中", "远程会诊" to "无权限", "慢病续方" to "审核不通过")
            .forEach { (service, state) -> assertEquals(listOf(service, state), texts(rowWith(rv, service))) }
    }

    @Test
    fun caTapWithoutCertificationToastsAndOpensNothing() {
        // OTHER_ORGAN is not CA certified. A tap on the CA layout only shows a toast, and no page
        // starts.
        val page = panel(OTHER_ORGAN)
        assertEquals("CA未认证", page.mBinding.caStateText.text.toString())
        page.mBinding.caLayout.performClick()
        assertEquals("还未认证，请联系管理员!", toast("还未认证，请联系管理员!"))
        assertTrue(noPageStarted())
    }

    @Test
    fun switchTapTurnsServiceOffThenOnAndServerKeepsIt() {
        val page = panel()
        val rv = page.mBinding.serviceRecyclerView
        // The tap goes to switchTv, not to the SwitchView. Each tap flips the service, and the
        // server's status follows: 0 for off, 1 for on.
        rowWith(rv, "图文问诊").findViewById<View>(R.id.switchTv).performClick()
        assertEquals("修改成功", toast("修改成功"))
        assertTrue(waitFor { !switchOf(rowWith(rv, "图文问诊")).isChecked })
        assertEquals(0, business().serviceList!!.first { it.serviceName == "图文问诊" }.status)

        rowWith(rv, "图文问诊").findViewById<View>(R.id.switchTv).performClick()
        assertTrue(waitFor { switchOf(rowWith(rv, "图文问诊")).isChecked })
        assertEquals(1, business().serviceList!!.first { it.serviceName == "图文问诊" }.status)
    }

    @Test
    fun fixedScheduleSwitchIsNotToggledFromThePanel() {
        val page = panel()
        val row = rowWith(page.mBinding.serviceRecyclerView, "固定排班")
        // The fixed-schedule switch is drawn at half alpha. A tap on switchTv leaves it checked,
        // and the server keeps status 1 for the service of servType 21.
        assertEquals(0.5f, switchOf(row).alpha)
        row.findViewById<View>(R.id.switchTv).performClick()
        WorkTesting.settle()
        assertTrue(switchOf(row).isChecked)
        assertEquals(1, business().serviceList!!.first { it.servType == 21 }.status)
    }
}
