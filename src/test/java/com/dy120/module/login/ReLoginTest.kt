/*
 * Ends a login from outside the app and follows the doctor back to the login page. The IM SDK's
 * kick-out opens the re-login page, which clears the saved login. A token the server no longer
 * accepts brings up the re-login popup. TestServer is reset before each test.
 */
package com.dy120.module.login

import android.widget.TextView
import com.dy120.module.common.R
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.home.page.SettingActivity
import com.dy120.module.login.activity.PasswordLoginActivity
import com.dy120.module.login.activity.ReLoginActivity
import com.dy120.testing.TestServer
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 5: the login ends from outside (the IM service, the server) and the doctor is led to log in again. */
@RunWith(RobolectricTestRunner::class)
class ReLoginTest {

    @Before
    fun setUp() = TestServer.reset()

    @After
    fun stopApp() = stopKoin()

    @Test
    fun beingKickedOutOfImShowsTheReLoginPageWhichLeadsToLogin() {
        LoginPages.logIn()
        // The IM user id saved by the login, which is the user the kick targets.
        val imAccount = LoginHelper.getIMAccount()!!.thirdSdkAccount!!

        assertTrue(V2TIMManager.getInstance().kickOffline(imAccount))

        val page = LoginPages.open(ReLoginActivity::class.java)
        // By the time the re-login page is open, the saved login is already gone.
        assertFalse(LoginHelper.isLogin(false))
        page.findViewById<TextView>(R.id.tv_confirm).performClick()
        assertEquals(PasswordLoginActivity::class.java.name, LoginPages.started().component?.className)
    }

    @Test
    fun aTokenTheServerRefusesBringsTheReLoginPopup() {
        LoginPages.logIn()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Resetting the server after the login leaves the app holding a token the server no longer
        // accepts.
        TestServer.reset() // the server forgets the session, as when it has expired

        // The logout request is refused with that token, which is what brings up the popup.
        settings.mBinding.tvLogout.performClick()

        // Polls until the popup's text view appears in the settings page.
        val popup = LoginPages.waitFor("the re-login popup") { settings.findViewById<TextView>(R.id.tv_content) }
        assertEquals("登录已失效，请重新登录", popup.text.toString())
    }
}
