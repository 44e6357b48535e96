/*
 * Checks LoginHelper's stored login, using real login results from TestServer, which is reset
 * before each test. serverLogin runs the seeded account's password login through the Api and
 * returns the response body, failing on any error. The test logs in twice, saves both results in
 * order, and then exits.
 */
package com.dy120.module.login

import com.dy120.lib.base.utils.SPUtils
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.api.Api
import com.dy120.module.common.utils.EncryptUtils
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.entity.login.LoginByAccountReq
import com.dy120.module.entity.login.LoginRes
import com.dy120.testing.TestServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** LoginHelper's saved login: a new login replaces the one before it, exitLogin clears it. */
@RunWith(RobolectricTestRunner::class)
class LoginHelperTest {

    @Before
    fun setUp() = TestServer.reset()

    @After
    fun stopApp() = stopKoin()

    private fun serverLogin(): LoginRes = runBlocking {
        val req = LoginByAccountReq().apply {
            accountNo = TestServer.ACCOUNT
            password = EncryptUtils.encrypt(TestServer.PASSWORD)
        }
        (Api.instance.api.loginByPassword(req) as ApiResult.Success).data.data!!
    }

    @Test
    fun aSecondLoginReplacesTheFirstAndExitLoginClearsIt() {
        val first = serverLogin()
        val second = serverLogin()
        // Each server login issues a new token, so the two results can be told apart.
        assertNotEquals(first.token, second.token)

        LoginHelper.afterLogin(first)
        assertEquals(first.token, LoginHelper.getToken())
        // Saving the second login overwrites the first one's token and IM sig.
        LoginHelper.afterLogin(second)
        assertTrue(LoginHelper.isLogin(false))
        assertEquals(second.token, LoginHelper.getToken())
        assertEquals(second.sdkLogin?.sig, LoginHelper.getIMAccount()?.sig)

        // exitLogin clears the login flag, the token and the doctor id. The account number stored
        // under "account" is kept.
        LoginHelper.exitLogin()
        assertFalse(LoginHelper.isLogin(false))
        assertNull(LoginHelper.getToken())
        assertNull(LoginHelper.getDoctorID())
        assertEquals(TestServer.ACCOUNT, SPUtils.getString("account"))
    }
}
