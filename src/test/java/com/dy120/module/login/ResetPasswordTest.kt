package com.dy120.module.login

import com.dy120.module.login.activity.ResetPasswordActivity
import com.dy120.testing.TestServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Job 4: resetting the password with an SMS code, from the login page's "forgot password". */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest {

    @Before
    fun setUp() = TestServer.reset()

    @After
    fun stopApp() = stopKoin()

    @Test
    fun aWrongCodeIsRefusedAndTheSentOneResetsThePassword() {
        LoginPages.passwordLogin().mBinding.tvForgetPassword.performClick()
        val page = LoginPages.open(ResetPasswordActivity::class.java)
        val b = page.mBinding
        b.etMobileNumber.setText(TestServer.ACCOUNT)
        b.tvGetCode.performClick()
        LoginPages.waitFor("the countdown") { b.tvGetCode.text.takeIf { it.endsWith("秒后重新获取") } }
        val code = TestServer.lastSmsCode(TestServer.ACCOUNT)!!

        b.etCode.setText("%06d".format((code.toInt() + 1) % 1_000_000))
        b.etNewPassword.setText("Doctor@456")
        LoginPages.tap(b.btnSubmit)
        LoginPages.toast("验证码错误")
        assertFalse(page.isFinishing)

        b.etCode.setText(code)
        LoginPages.tap(b.btnSubmit)
        LoginPages.toast("重置密码成功")
        LoginPages.waitFor("the page to close") { page.isFinishing.takeIf { it } }
    }
}
