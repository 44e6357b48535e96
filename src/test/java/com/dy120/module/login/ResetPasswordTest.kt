/*
 * Resets the password from the login page's "forgot password" with an SMS code that TestServer
 * records and the test reads back. pageWithACode sends one code and waits for the countdown, which
 * confirms the send. One test tries a wrong code and then the right one. The other checks that
 * taps during the countdown send nothing and that the fourth code asks for the slide captcha.
 */
package com.dy120.module.login

import com.dy120.module.common.widget.slider.SliderDialogFragment
import com.dy120.module.login.activity.ResetPasswordActivity
import com.dy120.testing.TestServer
import com.dy120.testing.settle
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Job 4: resetting the password with an SMS code, from the login page's "forgot password". */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest {

    @Before
    fun setUp() = TestServer.reset()

    @After
    fun stopApp() = stopKoin()

    /** Waits for the countdown that follows a code sent. */
    private fun countdown(page: ResetPasswordActivity) =
        LoginPages.waitFor("the countdown") { page.mBinding.tvGetCode.text.takeIf { it.endsWith("秒后重新获取") } }

    /** The reset page, from the login page's "forgot password", with a code sent to the seeded number. */
    private fun pageWithACode(): ResetPasswordActivity {
        // Opens the reset page through the login page's "forgot password" link.
        LoginPages.passwordLogin().mBinding.tvForgetPassword.performClick()
        val page = LoginPages.open(ResetPasswordActivity::class.java)
        page.mBinding.etMobileNumber.setText(TestServer.ACCOUNT)
        page.mBinding.tvGetCode.performClick()
        countdown(page)
        return page
    }

    @Test
    fun aWrongCodeIsRefusedAndTheSentOneResetsThePassword() {
        val page = pageWithACode()
        val b = page.mBinding
        val code = TestServer.lastSmsCode(TestServer.ACCOUNT)!!

        // Adds 1 to the sent code, wraps at one million and pads to six digits, so the result
        // always differs from the sent code. For example, 999999 becomes 000000.
        b.etCode.setText("%06d".format((code.toInt() + 1) % 1_000_000))
        b.etNewPassword.setText("Doctor@456")
        LoginPages.tap(b.btnSubmit)
        LoginPages.toast("验证码错误")
        // A refused code leaves the page open for another try.
        assertFalse(page.isFinishing)

        // The same page is reused with the code that was actually sent.
        b.etCode.setText(code)
        LoginPages.tap(b.btnSubmit)
        LoginPages.toast("重置密码成功")
        LoginPages.waitFor("the page to close") { page.isFinishing.takeIf { it } }
    }

    @Test
    fun theCountdownHoldsTheNextCodeAndTheFourthAsksForTheSlider() {
        val page = pageWithACode()
        val b = page.mBinding
        val first = TestServer.lastSmsCode(TestServer.ACCOUNT)
        // A tap during the countdown sends no new code, so after settling the last code is
        // unchanged.
        b.tvGetCode.performClick()
        settle()
        assertEquals(first, TestServer.lastSmsCode(TestServer.ACCOUNT))

        // Two more codes, each once the countdown has run out; the fourth within 10 minutes needs the slider.
        repeat(2) {
            // 61 seconds of looper time lets the countdown run out before the next request.
            ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
            b.tvGetCode.performClick()
            countdown(page)
        }
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        // This is the fourth request, and it brings up the slider dialog, tagged "slider", instead
        // of sending a code.
        b.tvGetCode.performClick()
        val dialog = LoginPages.waitFor("the slide captcha") { page.supportFragmentManager.findFragmentByTag("slider") as SliderDialogFragment? }
        // A completed slide sends the code, so the countdown starts again.
        LoginPages.slide(dialog.requireView().findViewById(com.dy120.module.common.R.id.validate))
        countdown(page)

        // Uses the newest code, the one sent after the slide.
        b.etCode.setText(TestServer.lastSmsCode(TestServer.ACCOUNT))
        b.etNewPassword.setText("Doctor@456")
        LoginPages.tap(b.btnSubmit)
        LoginPages.toast("重置密码成功")
    }
}
