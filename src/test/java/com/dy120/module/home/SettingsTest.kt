/*
 * Drives the profile, settings, account and security, about and do-not-disturb pages under
 * Robolectric. Every test reaches its page from a logged-in home activity, either through myTab
 * directly or through settings. Pages opened by a click are picked up with openStarted, and route
 * navigations are read back from the routes recorder as pairs of route path and extras bundle.
 * Popups are found through HomeKit.popup and answered through the common tv_confirm and tv_cancel
 * views. After each test the recorder is stopped, pages are closed and Koin is stopped, so the
 * next test starts a new app context.
 */
package com.dy120.module.home

import android.view.View
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.api.Api
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.entity.home.FetchDocSetUpReq
import com.dy120.module.entity.login.LoginRes
import com.dy120.module.home.HomeKit.openStarted
import com.dy120.module.home.HomeKit.until
import com.dy120.module.home.page.*
import com.dy120.module.login.activity.PasswordLoginActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import com.dy120.module.common.R as CommonR

/** Jobs 20-24: profile, settings with cache and logout, account and security, about, do-not-disturb. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own recorder; seen holds
     * every route in order and last() the most recent.
     */
    private val routes = HomeKit.routes()
    /**
     * Set by myTab; the logout test uses it afterwards to put the old session back and show that
     * the server no longer accepts it.
     */
    private lateinit var login: LoginRes

    @After
    fun stopApp() = stopKoin()

    @After
    fun closePages() {
        routes.stop()
        HomeKit.close()
    }

    /**
     * Selecting navMy only switches the tab; the fragment manager can hold other fragments, so
     * only a resumed MyFragment is returned and its views are clicked.
     */
    private fun myTab(): MyFragment {
        login = HomeKit.login()
        val home = HomeKit.build(HomeActivity::class.java)
        home.mBinding.bottomView.selectedItemId = R.id.navMy
        return until("the my tab") { home.supportFragmentManager.fragments.filterIsInstance<MyFragment>().firstOrNull { it.isResumed } }
    }

    /**
     * Goes the way a user does, through the gear icon on the my tab; openStarted takes its
     * activity type from this function's return type.
     */
    private fun settings(): SettingActivity {
        myTab().mBinding.ivSetting.performClick()
        return openStarted()
    }

    /**
     * until yields the confirm view itself, so performClick runs only once a popup with that view
     * is showing.
     */
    private fun confirmPopup(page: android.app.Activity) =
        until("the confirm popup") { HomeKit.popup(page)?.findViewById<View>(CommonR.id.tv_confirm) }.performClick()

    /**
     * The profile shows masked data and its edit entry leads to the practice organ list by route.
     */
    @Test
    fun profileShowsTheDoctorMaskedAndLeadsToThePracticeOrgans() {
        myTab().mBinding.llInfo.performClick()
        val page = openStarted<MyProfileActivity>()
        until("the profile") { page.mBinding.doctorName.text.toString() == "张明" }
        // The phone keeps its first three and last four digits (138****8000), and the ID card
        // hides only its last four.
        assertEquals(listOf("138****8000", "51060319850312****", "示例市人民医院", "心内科", "主治医师"),
            with(page.mBinding) { listOf(contactPhone, idCard, organName, department, workTitle) }.map { it.text.toString() })
        assertTrue(page.mBinding.introduction.text.startsWith("从事心血管内科"))
        page.mBinding.modifyProfileLayout.performClick()
        // This entry navigates by route, not by starting an activity, so it shows up in routes and
        // not as a started activity.
        assertEquals("work/organList", routes.last().first)
    }

    /**
     * Clears the cache only after confirmation, then logs out both locally and on the server.
     */
    @Test
    fun settingsClearsTheCacheAfterAConfirmAndLogsOutOnTheServer() {
        val page = settings()
        // A 3072-byte file in the cache dir makes getCacheSize report something other than "0 B".
        File(page.cacheDir, "pictures.tmp").writeBytes(ByteArray(3072))
        page.mViewModel.getCacheSize(page)
        // The size is captured as the page formats it, so the popup text can be matched exactly
        // without knowing the formatter's units.
        val size = until("the cache size") { page.mBinding.tvCacheSize.text.toString().takeIf { it != "0 B" && it.isNotEmpty() } }

        page.mBinding.llClearCache.performClick()
        val popup = until("the confirm") { HomeKit.popup(page) }
        assertTrue(HomeKit.texts(popup).contains("您是否确定清除${size}缓存数据"))
        popup.findViewById<View>(CommonR.id.tv_confirm).performClick()
        until("an empty cache") { page.mBinding.tvCacheSize.text.toString() == "0 B" }

        page.mBinding.tvLogout.performClick()
        assertEquals(PasswordLoginActivity::class.java.name, HomeKit.started().component?.className)
        assertFalse(LoginHelper.isLogin(false))
        // The app holding the old token finds the server has ended that session.
        LoginHelper.afterLogin(login)
        // fetchDocSetUp is used only as an authenticated call; if the server still accepted the
        // token, the cast to Failure would throw and fail the test.
        val after = runBlocking { Api.instance.api.fetchDocSetUp(FetchDocSetUpReq(null)) }
        assertEquals(401, (after as ApiResult.Failure).errorCode)
    }

    /**
     * Account shows the full mobile number and links to password reset; About shows the version
     * and routes its two links.
     */
    @Test
    fun accountAndAboutPagesShowTheirDataAndLinks() {
        val page = settings()
        page.mBinding.llAccountSecurity.performClick()
        val account = openStarted<AccountAndSecurityActivity>()
        assertEquals("13800138000", account.mBinding.tvMobileNum.text.toString())
        account.mBinding.llModifyPassword.performClick()
        assertEquals("login/forgetPassword", routes.last().first)

        page.mBinding.llAboutUs.performClick()
        val about = openStarted<AboutUsActivity>()
        assertEquals("示例应用  V2.5.0", about.mBinding.tvVersionName.text.toString())
        about.mBinding.tvICPNum.performClick()
        about.mBinding.llPrivacyPolicy.performClick()
        // seen already holds the forget-password route, so a size of 3 means both links have been
        // routed; drop(1) skips that first entry.
        until("two links") { routes.seen.size == 3 }
        assertEquals(listOf("https://beian.miit.gov.cn/#/home", "https://agreement.example/oss/agreement/docprivate.html"),
            routes.seen.drop(1).map { it.second.getString("url") })
    }

    /**
     * The SMS and push do-not-disturb switches and the SMS time window are checked on a second
     * instance of the page.
     */
    @Test
    fun doNotDisturbSwitchesAndTimeWindowAreKept() {
        val settings = settings()
        settings.mBinding.llDoNotDisturb.performClick()
        val page = openStarted<DNDActivity>()
        val b = page.mBinding
        until("the settings") { b.msgTitle.text.toString() == "短信免打扰" }
        assertFalse(b.switchButton.isChecked)
        // With SMS off, its time row is not shown, while push starts on with the 12:00 - 14:00
        // window.
        assertFalse(b.llSMSTime.isShown)
        assertTrue(b.pushSwitch.isChecked)
        assertEquals("12:00 - 14:00", b.pushTime.text.toString())

        // The click on sbIv is not enough to turn SMS on; the switch is checked only after the
        // confirm popup is accepted.
        b.sbIv.performClick()
        confirmPopup(page)
        until("SMS on") { b.switchButton.isChecked }
        // The window ends the next day, so its end carries the 次日 prefix.
        assertEquals("22:00 - 次日07:00", b.msgTime.text.toString())
        // Turning push off needs no confirmation and hides the push time row.
        b.pushSwitch.performClick()
        until("push off") { !b.pushSwitch.isChecked && !b.llPushTime.isShown }
        // Turning app messages back on asks in the app messages' own words; a cancel leaves it off.
        b.pushSwitch.performClick()
        // The popup is matched by its text as well as its presence, so an earlier SMS popup cannot
        // be taken for this one.
        val asked = until("the push confirm") { HomeKit.popup(page)?.takeIf { p -> HomeKit.texts(p).any { it.startsWith("开启应用消息免打扰后") } } }
        asked.findViewById<View>(CommonR.id.tv_cancel).performClick()
        assertFalse(b.pushSwitch.isChecked)
        b.pushSwitch.performClick()
        // The !== check skips the cancelled popup in case HomeKit.popup still returns it.
        until("the push confirm again") { HomeKit.popup(page)?.takeIf { p -> p !== asked && HomeKit.texts(p).any { it.startsWith("开启应用消息免打扰后") } } }
            .findViewById<View>(CommonR.id.tv_confirm).performClick()
        until("push on") { b.pushSwitch.isChecked }

        b.llSMSTime.performClick()
        // The cast waits out any other popup. Wheel positions equal the values they show, so 22,
        // 0, 7, 0 is the current window of 22:00 to 07:00.
        val picker = until("the time picker") { HomeKit.popup(page) as? DNDActivity.DateMsgPup }
        assertEquals(listOf(22, 0, 7, 0), with(picker) { listOf(startHourAdapter, startMinAdapter, endHourAdapter, endMinAdapter) }.map { it.selectPosition })
        // The wheels settle on 23:00 and 06:30.
        picker.startHourAdapter.selectPosition = 23
        picker.endHourAdapter.selectPosition = 6
        // Position 30 on the end-minute wheel is minute 30, so together with hours 23 and 6 the
        // window becomes 23:00 to 06:30.
        picker.endMinAdapter.selectPosition = 30
        picker.confirmTv.performClick()
        until("the new window") { b.msgTime.text.toString() == "23:00 - 次日06:30" }

        // A new DNDActivity reads the stored values, so both switches and the new window must
        // outlast the page that changed them.
        val again = HomeKit.build(DNDActivity::class.java)
        until("the kept settings") { again.mBinding.msgTime.text.toString() == "23:00 - 次日06:30" }
        assertTrue(again.mBinding.switchButton.isChecked)
        assertTrue(again.mBinding.pushSwitch.isChecked)
    }
}
