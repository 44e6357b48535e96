/*
 * Drives the home shell the way a doctor would. It starts from the app's launch page, passes the
 * agreement and the password login, reaches home, and switches between its four tabs with the
 * bottom menu. Two further tests cover the update dialog that home shows on start: closing it, and
 * choosing to update, which downloads the package and starts the installer. Pages are opened from
 * the intents the app starts, and all of them are closed after each test.
 */
package com.dy120.module.home

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.dy120.doctor.MainActivity
import com.dy120.module.home.HomeKit.open
import com.dy120.module.home.HomeKit.started
import com.dy120.module.home.HomeKit.until
import com.dy120.module.home.page.*
import com.dy120.module.home.widget.UpdatePopup
import com.dy120.module.login.activity.PasswordLoginActivity
import com.dy120.testing.TestServer
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Job 1, the four-tab shell after login, and job 25, the update dialog at home's start. */
@RunWith(RobolectricTestRunner::class)
class HomeShellTest {

    @After
    fun stopApp() = stopKoin()

    @After
    fun closePages() = HomeKit.close()

    @Test
    fun loginFromTheAppsStartLandsOnTheFourTabsWhichTheBottomMenuSwitches() {
        // The seed is reset without logging in, because this test logs in through the real login
        // page.
        TestServer.reset()
        // Accepting the agreement on the launch page starts the password login page.
        HomeKit.build(MainActivity::class.java)
            .findViewById<View>(com.dy120.doctor.R.id.btnAgree).performClick()
        val login = open<PasswordLoginActivity>(started())
        login.mBinding.etMobileNumber.setText(TestServer.ACCOUNT)
        login.mBinding.etPassword.setText(TestServer.PASSWORD)
        login.mBinding.cbUserAgreement.isChecked = true
        // A second of looper time passes before the click, because the app's buttons drop a tap
        // within half a second of another.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        login.mBinding.btnLogin.performClick()

        // started() idles until the login result starts the next page, which must be home.
        val intent = started()
        assertEquals(HomeActivity::class.java.name, intent.component?.className)
        val home = open<HomeActivity>(intent)
        val pager: ViewPager2 = home.mBinding.vp
        // The pager holds exactly four pages, one for each bottom-menu item.
        assertEquals(4, pager.adapter!!.itemCount)
        assertEquals(listOf("消息", "工作", "患者", "我的"),
            (0 until 4).map { home.mBinding.bottomView.menu.getItem(it).title.toString() })
        until("the message tab") { home.supportFragmentManager.fragments.any { it is MessageFragment } }

        // Each triple is a menu item, the pager index it must select and the fragment that must be
        // resumed. The last entry returns to the message tab, so the check below reads that tab.
        val tabs = listOf(Triple(R.id.navWork, 1, WorkFragment::class.java), Triple(R.id.navPatient, 2, PatientFragment::class.java),
            Triple(R.id.navMy, 3, MyFragment::class.java), Triple(R.id.navMsg, 0, MessageFragment::class.java))
        for ((item, index, page) in tabs) {
            home.mBinding.bottomView.selectedItemId = item
            // A fragment counts as shown only when it is resumed, not merely added.
            val shown = until("tab ${page.simpleName}") {
                home.supportFragmentManager.fragments.firstOrNull { page.isInstance(it) && it.isResumed }
            }
            assertEquals(index, pager.currentItem)
            assertTrue(shown.requireView().isShown)
        }
        // The message tab greets the doctor who logged in.
        assertEquals("张明", home.findViewById<TextView>(R.id.tvDoctorName).text.toString())
    }

    @Test
    fun theAppsOwnVersionGetsTheUpdateDialogWhichCloses() {
        HomeKit.login()
        val home = HomeKit.build(HomeActivity::class.java)

        // The dialog appears on its own once home starts, with no tap needed.
        val dialog = until("the update dialog") { HomeKit.popup(home) as? UpdatePopup }
        // The seeded version asks for an update but does not force one, which is why the dialog
        // offers a close control.
        assertTrue(dialog.version.needUpdate)
        assertFalse(dialog.version.mustUpdate)
        assertTrue(HomeKit.texts(dialog).contains("1. 新增患者分组管理\n2. 优化问诊消息提醒"))
        dialog.findViewById<View>(R.id.ivClose).performClick()
        until("the dialog to close") { HomeKit.popup(home) == null }
        // Closing an optional update dialog leaves home running.
        assertTrue(!home.isFinishing)
    }

    @Test
    fun updateNowDownloadsTheNewVersionAndHandsItToTheInstaller() {
        HomeKit.login()
        val home = HomeKit.build(HomeActivity::class.java)
        val progress = mutableListOf<Int>()
        // The observer is attached before the dialog appears, so every progress value the download
        // emits is recorded.
        home.mViewModel.progress.observeForever { progress += it }

        val dialog = until("the update dialog") { HomeKit.popup(home) as? UpdatePopup }
        dialog.findViewById<View>(R.id.tvUpdate).performClick()
        // The installer intent must be a VIEW of an APK MIME type.
        val install = HomeKit.started()
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // Lets the download requests finish before the progress and the file are read.
        HomeKit.settle()
        assertEquals(100, progress.last())
        // The saved file must be exactly 64 KiB, the size the test server sends, in the external
        // cache dir or the internal cache dir when the external one is null.
        assertEquals(64 * 1024L, File(home.externalCacheDir ?: home.cacheDir, "update.apk").length())
        assertEquals("立即更新", dialog.findViewById<TextView>(R.id.tvUpdate).text.toString())
    }
}
