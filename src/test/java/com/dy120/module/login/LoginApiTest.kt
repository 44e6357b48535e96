/*
 * Calls the app's Api directly, through its own network stack, against TestServer, which is reset
 * before each test. It checks that the seeded account gets a token, its account number and an IM
 * sig. It also checks that the server's error text reaches Failure.errorMsg and that a refused
 * token shows up as errorCode 401.
 */
package com.dy120.module.login

import com.dy120.lib.network.ApiResult
import com.dy120.module.common.api.Api
import com.dy120.module.common.utils.EncryptUtils
import com.dy120.module.entity.login.LoginByAccountReq
import com.dy120.module.entity.login.LogoutReq
import com.dy120.testing.TestServer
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

/** The app's own Api (its OkHttp, interceptors and converters) against the back-end replacement. */
@RunWith(RobolectricTestRunner::class)
class LoginApiTest {

    @Before
    fun setUp() = TestServer.reset()

    @After
    fun stopApp() = stopKoin()

    private fun loginReq(account: String) = LoginByAccountReq().apply {
        // The password is encrypted with EncryptUtils, the same way the login page sends it.
        accountNo = account
        password = EncryptUtils.encrypt(TestServer.PASSWORD)
    }

    @Test
    fun seededAccountLogsInAndGetsToken() = runBlocking {
        val result = Api.instance.api.loginByPassword(loginReq(TestServer.ACCOUNT))
        assertTrue("$result", result is ApiResult.Success)
        val res = (result as ApiResult.Success).data.data!!
        assertFalse(res.token.isNullOrEmpty())
        assertEquals(TestServer.ACCOUNT, res.accountNo)
        assertFalse(res.sdkLogin?.sig.isNullOrEmpty())
    }

    @Test
    fun unknownAccountGetsServersMessage() = runBlocking {
        // This account is not among the seeded ones, so the server refuses it with its own
        // message.
        val result = Api.instance.api.loginByPassword(loginReq("13900009999"))
        assertTrue("$result", result is ApiResult.Failure)
        assertEquals("账号不存在", (result as ApiResult.Failure).errorMsg)
    }

    @Test
    fun callWithoutTokenIsInvalidToken() = runBlocking {
        val result = Api.instance.api.logout(LogoutReq())
        // No login happens in this test, and the server answers the logout with 401, carried in
        // Failure.errorCode.
        assertEquals(401, (result as ApiResult.Failure).errorCode)
    }
}
