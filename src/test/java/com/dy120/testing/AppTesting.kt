package com.dy120.testing

import com.dy120.lib.network.ApiResult
import com.dy120.module.common.api.Api
import com.dy120.module.common.utils.EncryptUtils
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.entity.login.LoginByAccountReq
import com.dy120.module.entity.login.LoginRes
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowLooper

/**
 * Puts the server's seed back (unless [reset] is false) and logs the seeded doctor in as the login
 * page does: through the app's Api, then LoginHelper.afterLogin with the answer ([change] may alter
 * it first). Gives the server's answer.
 */
fun loginSeededDoctor(reset: Boolean = true, change: (LoginRes) -> Unit = {}): LoginRes {
    if (reset) TestServer.reset()
    val req = LoginByAccountReq().apply {
        accountNo = TestServer.ACCOUNT
        password = EncryptUtils.encrypt(TestServer.PASSWORD)
    }
    val res = (runBlocking { Api.instance.api.loginByPassword(req) } as ApiResult.Success).data.data!!
    change(res)
    LoginHelper.afterLogin(res)
    return res
}

/**
 * Idles the main looper, moving its clock [step] ms each time, until [check] gives a value (not
 * null, not false); gives up after 250 tries (5 s at least).
 */
fun <T> until(what: String, step: Long = 20, check: () -> T?): T {
    repeat(250) {
        ShadowLooper.idleMainLooper(step, TimeUnit.MILLISECONDS)
        val v = check()
        if (v != null && v != false) return v
        Thread.sleep(20)
    }
    throw AssertionError("timed out waiting for $what")
}
