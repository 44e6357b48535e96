/*
 * Logs in through the app's pages, opens the settings page and taps logout. It then checks that
 * the password login page opens and that the token, the IM account and the login flag are all
 * cleared.
 */
package com.dy120.module.login

import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.home.page.SettingActivity
import com.dy120.module.login.activity.PasswordLoginActivity
import com.dy120.testing.TestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 6: logging out from the settings page (SettingVm → server logout → LoginHelper.exitLogin). */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {

    @Before
    fun setUp() = TestServer.reset()

    @After
    fun stopApp() = stopKoin()

    @Test
    fun logoutClearsTheLoginAndShowsTheLoginPage() {
        LoginPages.logIn()
        // The settings page is built directly rather than reached by navigation, with the session
        // from the login above.
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

        settings.mBinding.tvLogout.performClick()

        // started() waits for the next page the app opens after the server logout.
        assertEquals(PasswordLoginActivity::class.java.name, LoginPages.started().component?.className)
        assertFalse(LoginHelper.isLogin(false))
        assertNull(LoginHelper.getToken())
        assertNull(LoginHelper.getIMAccount())
    }
}
