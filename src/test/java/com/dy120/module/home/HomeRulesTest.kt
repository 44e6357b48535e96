/*
 * Checks three rules that other home pages rely on: how web links in function menus get an
 * authorisation code, how the patient picker treats duplicate and excess picks, and that the
 * patient base-data route loads its page. A route recorder is installed for each test and removed
 * afterwards, and pages are opened either directly or from the intent the app last started. Each
 * test logs in first, which also restores the server's seed data.
 */
package com.dy120.module.home

import com.dy120.module.common.route.RouteNav
import com.dy120.module.entity.home.HomeMenu
import com.dy120.module.entity.home.Patient
import com.dy120.module.home.HomeKit.awaitToast
import com.dy120.module.home.HomeKit.openStarted
import com.dy120.module.home.HomeKit.until
import com.dy120.module.home.page.*
import com.dy120.module.home.page.adapter.PatientSelectAdapter
import com.dy120.module.home.utils.FunNav
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The rules the home jobs rest on: web-link codes, the patient picker's limits, the base-data route. */
@RunWith(RobolectricTestRunner::class)
class HomeRulesTest {
    /**
     * JUnit makes a new instance for each test, so each test installs its own recorder as the
     * default navigation callback.
     */
    private val routes = HomeKit.routes()

    /**
     * Koin's context is global, so it is stopped to let the next test's application start it
     * again.
     */
    @After
    fun stopApp() = stopKoin()

    @After
    fun closePages() {
        // Restores a blank callback so later navigations are not added to this test's list.
        routes.stop()
        HomeKit.close()
    }

    @Test
    fun anAuthorisedLinkGetsItsCodeAfterTheQueryItHasAndAnUnknownAppOpensNothing() {
        HomeKit.login()
        val links = listOf("https://nursing.example/h5/index", "https://nursing.example/h5/index?", "https://nursing.example/h5/index?tab=2")
        // Each navigation is awaited before the next one, so the entry at index i in routes.seen
        // belongs to links[i].
        for ((i, link) in links.withIndex()) {
            FunNav.nav(HomeMenu(functionCode = "hlzx@authCode", linkUrl = link))
            until("link $i") { routes.seen.size == i + 1 }
        }
        val urls = routes.seen.map { it.second.getString("url")!! }
        assertEquals(listOf("?code=", "?code=", "?tab=2&code="), urls.zip(links).map { (url, link) -> url.removePrefix(link.substringBefore('?')).dropLast(16) })

        // One code has a different app prefix, and the other has the authorised prefix but a
        // different host. Neither may navigate.
        FunNav.nav(HomeMenu(functionCode = "mall@authCode", linkUrl = "https://mall.example/"))
        FunNav.nav(HomeMenu(functionCode = "hlzx@authCode", linkUrl = "https://elsewhere.example/"))
        // Settling is needed because the check is that nothing more happened.
        HomeKit.settle()
        assertEquals(3, routes.seen.size)
    }

    /**
     * Every field is fixed except the ones built from admId, so two calls with the same admId
     * produce the same patient.
     */
    private fun patient(admId: String) =
        Patient(40, null, "20001", 1, null, null, "1001", "示例市人民医院", null, null, null, "P$admId", "患者$admId", null, null, null, null, admId)

    private fun picker(): Pair<SelectPatientActivity, PatientSelectAdapter> {
        HomeKit.login()
        val home = HomeKit.build(HomeActivity::class.java)
        home.mBinding.bottomView.selectedItemId = R.id.navPatient
        until("the patient tab") { home.supportFragmentManager.fragments.filterIsInstance<PatientFragment>().firstOrNull { it.isResumed } }
            .mBinding.llAddGroup.performClick()
        val page = openStarted<SelectPatientActivity>()
        val adapter = page.mBinding.rvPatient.adapter as PatientSelectAdapter
        // Waiting for the server's 20 rows means that first load has already landed and cannot
        // replace the list the test submits next.
        until("the patients") { adapter.itemCount == 20 }
        return page to adapter
    }

    /**
     * Calls the adapter's click listener directly, so rows that are not laid out can still be
     * picked by position.
     */
    private fun pick(page: SelectPatientActivity, adapter: PatientSelectAdapter, position: Int) =
        adapter.getOnItemClickListener()!!.onClick(adapter, page.mBinding.rvPatient, position)

    @Test
    fun thePickerTakesAPatientOnceAndAtMost999() {
        val (page, adapter) = picker()
        // The same patient listed under two admissions.
        adapter.submitList(listOf(patient("PA1"), patient("PA1")))
        pick(page, adapter, 0)
        // The second row is the same patient, so the pick is refused with a toast and the count
        // stays at 1.
        pick(page, adapter, 1)
        awaitToast("已经选中该患者")
        assertEquals("已选择: 1人", page.mBinding.tvHasSelectNum.text.toString())

        // Picking a checked patient again unchecks it, and with no picks left the confirm button
        // is disabled.
        pick(page, adapter, 0)
        assertEquals("已选择: 0人", page.mBinding.tvHasSelectNum.text.toString())
        assertFalse(page.mBinding.btnConfirm.isEnabled)
        adapter.submitList((1..1000).map { patient("PA$it") })
        // There are 1000 distinct patients. The first 999 picks are accepted and the 1000th, at
        // index 999, is refused.
        for (i in 0 until 1000) pick(page, adapter, i)
        awaitToast("最多选择999人")
        assertEquals("已选择: 999人", page.mBinding.tvHasSelectNum.text.toString())
        assertTrue(!adapter.items[999].checked)
    }

    @Test
    fun theBaseDataRouteShowsTheConsultationsPatient() {
        HomeKit.login()
        // The admission id alone opens the base-data page, which then loads the patient's name,
        // gender and masked ID number.
        RouteNav.navPatientBaseInfo("A70002")
        val page = openStarted<PatientBaseInfoActivity>()
        until("the base data") { page.mBinding.patientName.text.toString() == "王芳" }
        assertEquals(listOf("女", "5106019920725****"), listOf(page.mBinding.gender, page.mBinding.idCard).map { it.text.toString() })
    }
}
