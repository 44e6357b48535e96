package com.dy120.module.login

import android.view.MotionEvent
import com.dy120.module.common.widget.slider.SlideValidateView
import com.dy120.module.common.widget.slider.SliderDialogFragment
import com.dy120.module.entity.work.GetAuthCodeRes
import com.dy120.module.home.page.HomeActivity
import com.dy120.module.login.activity.SMSCodeActivity
import com.dy120.module.login.activity.SMSLoginActivity
import com.dy120.testing.TestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Job 3: SMS login, with the slide captcha once the server asks for it. */
@RunWith(RobolectricTestRunner::class)
class SmsLoginTest {

    @Before
    fun setUp() = TestServer.reset()

    @After
    fun stopApp() = stopKoin()

    /** From the password login page to the SMS login page, the seeded number entered and agreed. */
    private fun smsLoginPage(): SMSLoginActivity {
        LoginPages.passwordLogin().mBinding.tvAnotherLoginWay.performClick()
        val page = LoginPages.open(SMSLoginActivity::class.java)
        page.mBinding.etMobileNumber.setText(TestServer.ACCOUNT)
        page.mBinding.cbUserAgreement.isChecked = true
        LoginPages.waitFor("the send button") { page.mBinding.btnSendSms.isEnabled.takeIf { it } }
        return page
    }

    @Test
    fun theCodeSentByTheServerLogsIn() {
        LoginPages.tap(smsLoginPage().mBinding.btnSendSms)
        val codePage = LoginPages.open(SMSCodeActivity::class.java)
        assertEquals(TestServer.ACCOUNT, codePage.mBinding.tvPhoneNum.text.toString())

        codePage.mBinding.cetCode.setText(TestServer.lastSmsCode(TestServer.ACCOUNT))

        assertEquals(HomeActivity::class.java.name, LoginPages.started().component?.className)
    }

    @Test
    fun afterThreeCodesTheSlideCaptchaSendsTheCode() {
        val page = smsLoginPage()
        repeat(3) {
            LoginPages.tap(page.mBinding.btnSendSms)
            LoginPages.started()
        }
        val third = TestServer.lastSmsCode(TestServer.ACCOUNT)

        LoginPages.tap(page.mBinding.btnSendSms)
        val dialog = LoginPages.waitFor("the slide captcha") {
            page.supportFragmentManager.findFragmentByTag("slider") as SliderDialogFragment?
        }
        slide(dialog.requireView().findViewById(com.dy120.module.common.R.id.validate))

        val codePage = LoginPages.started()
        assertEquals(SMSCodeActivity::class.java.name, codePage.component?.className)
        assertFalse(dialog.isAdded)
        assertNotEquals(third, TestServer.lastSmsCode(TestServer.ACCOUNT))
        assertNotNull(codePage.getParcelableExtra("data", GetAuthCodeRes::class.java)?.authKey)
    }

    /** Drags the slider's button right until the piece's left edge is at the server's gap. */
    private fun slide(view: SlideValidateView) {
        val x = view.paddingLeft + 2f
        fun touch(action: Int, at: Float) =
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at, view.height - view.paddingBottom - 2f, 0))
        // The button takes a touch once the server's picture is in.
        LoginPages.waitFor("the captcha's picture") { touch(MotionEvent.ACTION_DOWN, x).takeIf { it } }
        // The picture (280 pixels wide on the server) fills the view's width.
        val scale = (view.width - view.paddingLeft - view.paddingRight) / 280f
        val gap = TestServer.captchaGap(TestServer.ACCOUNT)!!
        touch(MotionEvent.ACTION_MOVE, x + gap * scale / 2)
        touch(MotionEvent.ACTION_UP, x + gap * scale)
    }
}
