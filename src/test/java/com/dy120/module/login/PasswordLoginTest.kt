/*
 * Runs password login from the app's launcher, with TestServer reset before each test. It checks
 * that agreeing to the privacy terms starts push registration, and that the login button stays
 * disabled until every entry is valid. It also checks that a server refusal shows its message in a
 * toast, that a successful login stores the account and token, and that the agreement link opens
 * the web page.
 */
package com.dy120.module.login

import com.dy120.lib.base.utils.SPUtils
import com.dy120.lib.push.umpush.PushHelper
import com.dy120.module.common.page.WebActivity
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.home.page.HomeActivity
import com.dy120.module.login.LoginPages.fill
import com.dy120.testing.TestServer
import com.umeng.message.PushAgent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** Jobs 1 and 2: password login and the user agreement, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class PasswordLoginTest {

    @Before
    fun setUp() = TestServer.reset()

    @After
    fun stopApp() = stopKoin()

    @Test
    fun consentStartsPushSoTheFirstLoginHasTheDeviceToken() {
        // A newly installed app: push has not registered on this device.
        ReflectionHelpers.setField(PushAgent.getInstance(RuntimeEnvironment.getApplication()), "registered", false)
        LoginPages.passwordLogin()
        // What the login page's request sends as loginDeviceNum.
        LoginPages.waitFor("the push device token") { PushHelper.deviceToken.takeIf { it.isNotEmpty() } }
    }

    @Test
    fun loginStaysDisabledUntilNumberPasswordAndAgreementAreValid() {
        val page = LoginPages.passwordLogin()
        val button = page.mBinding.btnLogin

        // A ten-digit number keeps the button disabled even though the password is correct.
        page.fill("1380013800", TestServer.PASSWORD)
        assertFalse(button.isEnabled)
        page.fill(TestServer.ACCOUNT, "")
        assertFalse(button.isEnabled)
        // A valid number and password with the agreement unchecked still keep the button disabled.
        page.fill(TestServer.ACCOUNT, TestServer.PASSWORD, agree = false)
        assertFalse(button.isEnabled)
        page.fill(TestServer.ACCOUNT, TestServer.PASSWORD)
        assertTrue(button.isEnabled)
    }

    @Test
    fun unknownAccountIsToldTheServersMessageAndTheSeededOneReachesHome() {
        val page = LoginPages.passwordLogin()
        page.fill("13900009999", TestServer.PASSWORD)
        // tap waits a second of looper time first, so the button does not drop the tap as a double
        // click.
        LoginPages.tap(page.mBinding.btnLogin)
        LoginPages.toast("账号不存在")
        // The refused attempt leaves nothing stored as a login.
        assertFalse(LoginHelper.isLogin(false))

        // The same page is reused after the failure, and the second attempt reaches home.
        page.fill(TestServer.ACCOUNT, TestServer.PASSWORD)
        LoginPages.tap(page.mBinding.btnLogin)

        assertEquals(HomeActivity::class.java.name, LoginPages.started().component?.className)
        assertTrue(LoginHelper.isLogin(false))
        assertEquals(TestServer.ACCOUNT, SPUtils.getString("account"))
        assertFalse(LoginHelper.getToken().isNullOrEmpty())
        // The token LoginHelper returns is the one stored under the "token" key.
        assertEquals(SPUtils.getString("token"), LoginHelper.getToken())
    }

    @Test
    fun theUserAgreementOpensInTheWebPage() {
        val page = LoginPages.passwordLogin()
        page.mBinding.tvAgreement.performClick()

        val web = LoginPages.open(WebActivity::class.java)
        // The agreement link is passed to the web page as its "url" extra.
        assertEquals("https://portal.example/oss/agreement/docuse.html", web.intent.getStringExtra("url"))
    }
}
