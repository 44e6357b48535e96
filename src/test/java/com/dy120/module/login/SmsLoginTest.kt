/*
 * Runs SMS login from the password login page, with TestServer reset before each test and the
 * seeded number entered. Each send opens the code page, and entering the server's code logs in to
 * home. A resend during the countdown sends nothing. The fourth send needs the slide captcha,
 * which then sends the code and passes an auth key to the code page. The captcha dialog also
 * survives a recreation of the page.
 */
package com.dy120.module.login

import com.dy120.module.common.widget.slider.SliderDialogFragment
import com.dy120.module.entity.work.GetAuthCodeRes
import com.dy120.module.home.page.HomeActivity
import com.dy120.module.login.activity.SMSCodeActivity
import com.dy120.module.login.activity.SMSLoginActivity
import com.dy120.testing.TestServer
import com.dy120.testing.settle
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** Job 3: SMS login, with the slide captcha once the server asks for it. */
@RunWith(RobolectricTestRunner::class)
class SmsLoginTest {

    @Before
    fun setUp() = TestServer.reset()

    @After
    fun stopApp() = stopKoin()

    /** From the password login page to the SMS login page, the seeded number entered and agreed. */
    private fun smsLoginController(): ActivityController<SMSLoginActivity> {
        // The SMS page is opened by the password page's other-login-way link.
        LoginPages.passwordLogin().mBinding.tvAnotherLoginWay.performClick()
        val intent = LoginPages.started()
        assertEquals(SMSLoginActivity::class.java.name, intent.component?.className)
        // The controller is returned rather than the page, so a test can recreate the page.
        val controller = Robolectric.buildActivity(SMSLoginActivity::class.java, intent).setup()
        val page = controller.get()
        page.mBinding.etMobileNumber.setText(TestServer.ACCOUNT)
        page.mBinding.cbUserAgreement.isChecked = true
        // Polls until the send button enables for the number entered and the agreement checked.
        LoginPages.waitFor("the send button") { page.mBinding.btnSendSms.isEnabled.takeIf { it } }
        return controller
    }

    private fun smsLoginPage(): SMSLoginActivity = smsLoginController().get()

    /** Three codes are sent; the fourth asks for the slide captcha first. */
    private fun slideCaptcha(page: SMSLoginActivity): SliderDialogFragment {
        repeat(3) {
            LoginPages.tap(page.mBinding.btnSendSms)
            // Each of the first three sends opens the code page. started() takes that page, so the
            // next check sees only later pages.
            LoginPages.started()
        }
        // The fourth send asks for the slider first.
        LoginPages.tap(page.mBinding.btnSendSms)
        return LoginPages.waitFor("the slide captcha") {
            page.supportFragmentManager.findFragmentByTag("slider") as SliderDialogFragment?
        }
    }

    @Test
    fun theCodeSentByTheServerLogsIn() {
        LoginPages.tap(smsLoginPage().mBinding.btnSendSms)
        val codePage = LoginPages.open(SMSCodeActivity::class.java)
        assertEquals(TestServer.ACCOUNT, codePage.mBinding.tvPhoneNum.text.toString())

        // Typing the code is enough to log in, with no separate tap.
        codePage.mBinding.cetCode.setText(TestServer.lastSmsCode(TestServer.ACCOUNT))

        assertEquals(HomeActivity::class.java.name, LoginPages.started().component?.className)
    }

    @Test
    fun aResendRestartsTheCountdownWhichHoldsTheNextResend() {
        LoginPages.tap(smsLoginPage().mBinding.btnSendSms)
        val resend = LoginPages.open(SMSCodeActivity::class.java).mBinding.tvCountDown
        // After 61 seconds of looper time, the countdown has ended and the resend label is back.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        assertEquals("重新获取", resend.text.toString())
        val first = TestServer.lastSmsCode(TestServer.ACCOUNT)

        resend.performClick()
        // Polls until the server has recorded a code different from the first.
        val second = LoginPages.waitFor("the code sent again") { TestServer.lastSmsCode(TestServer.ACCOUNT)?.takeIf { it != first } }
        LoginPages.waitFor("the countdown again") { resend.text.takeIf { it.endsWith("秒后重新获取") } }
        // This tap comes during the new countdown, so no third code is sent.
        resend.performClick()
        settle()
        assertEquals(second, TestServer.lastSmsCode(TestServer.ACCOUNT))
    }

    @Test
    fun afterThreeCodesTheSlideCaptchaSendsTheCode() {
        val page = smsLoginPage()
        val dialog = slideCaptcha(page)
        // The third code, which is the latest before the slide.
        val third = TestServer.lastSmsCode(TestServer.ACCOUNT)
        LoginPages.slide(dialog.requireView().findViewById(com.dy120.module.common.R.id.validate))

        val codePage = LoginPages.started()
        assertEquals(SMSCodeActivity::class.java.name, codePage.component?.className)
        // The dialog is dismissed once the slide succeeds.
        assertFalse(dialog.isAdded)
        assertNotEquals(third, TestServer.lastSmsCode(TestServer.ACCOUNT))
        // The code page gets the send's response, and with it an auth key, in its "data" extra.
        assertNotNull(codePage.getParcelableExtra("data", GetAuthCodeRes::class.java)?.authKey)
    }

    @Test
    fun theSlideCaptchaComesBackWhenThePageIsRecreated() {
        val controller = smsLoginController()
        slideCaptcha(controller.get())
        // As on turning the phone: the page is made again from its saved state.
        controller.recreate()
        // The slider dialog comes back under the same "slider" tag after the rebuild.
        assertNotNull(controller.get().supportFragmentManager.findFragmentByTag("slider"))
    }
}
