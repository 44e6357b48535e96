package com.dy120.module.login

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.dy120.doctor.MainActivity
import com.dy120.module.common.widget.slider.SlideValidateView
import com.dy120.module.home.page.HomeActivity
import com.dy120.module.login.activity.PasswordLoginActivity
import com.dy120.testing.TestServer
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The login pages as a doctor reaches them, from the launcher on, for the login job tests. */
object LoginPages {

    /** Idles the main looper until [state] gives a value (replies come on IO threads); 5 s at most. */
    fun <T> waitFor(what: String, state: () -> T?): T {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            state()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("waited in vain for $what")
    }

    /** The next page the app opened. */
    fun started(): Intent =
        waitFor("a page to open") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }

    /** Builds the page the app opened, which must be [page]. */
    fun <A : Activity> open(page: Class<A>, intent: Intent = started()): A {
        assertEquals(page.name, intent.component?.className)
        return Robolectric.buildActivity(page, intent).setup().get()
    }

    /** The text of the last toast: the app's toasts (ToastUtils) carry it in their own view. */
    private fun latestToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
        ?: ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Waits for a toast with this text. */
    fun toast(text: String) = waitFor("the toast $text (last: ${latestToast()})") { latestToast()?.takeIf { it == text } }

    /** A doctor's tap, a second after the one before: the app's buttons ignore a tap within half a second of the last. */
    fun tap(view: View) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        view.performClick()
    }

    /** The app's start: launcher, agree to the privacy terms, the password login page. */
    fun passwordLogin(): PasswordLoginActivity {
        Robolectric.buildActivity(MainActivity::class.java).setup().get()
            .findViewById<View>(com.dy120.doctor.R.id.btnAgree).performClick()
        return open(PasswordLoginActivity::class.java)
    }

    /** Fills the password login page; the button is enabled when the entries are valid. */
    fun PasswordLoginActivity.fill(account: String, password: String, agree: Boolean = true) {
        mBinding.etMobileNumber.setText(account)
        mBinding.etPassword.setText(password)
        mBinding.cbUserAgreement.isChecked = agree
    }

    /** The seeded doctor logs in from the app's start; gives the home page the app opened. */
    fun logIn(): HomeActivity {
        val page = passwordLogin()
        page.fill(TestServer.ACCOUNT, TestServer.PASSWORD)
        tap(page.mBinding.btnLogin)
        return open(HomeActivity::class.java)
    }

    /** Drags the slider's button right until the piece's left edge is at the server's gap. */
    fun slide(view: SlideValidateView) {
        val x = view.paddingLeft + 2f
        fun touch(action: Int, at: Float) =
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at, view.height - view.paddingBottom - 2f, 0))
        // The button takes a touch once the server's picture is in.
        waitFor("the captcha's picture") { touch(MotionEvent.ACTION_DOWN, x).takeIf { it } }
        // The picture (280 pixels wide on the server) fills the view's width.
        val scale = (view.width - view.paddingLeft - view.paddingRight) / 280f
        val gap = TestServer.captchaGap(TestServer.ACCOUNT)!!
        touch(MotionEvent.ACTION_MOVE, x + gap * scale / 2)
        touch(MotionEvent.ACTION_UP, x + gap * scale)
    }
}
