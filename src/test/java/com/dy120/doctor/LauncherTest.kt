/*
 * Robolectric tests of the launcher's privacy-agreement step. They check that a first start shows
 * the agreement, that agreeing stores consent and opens password login, that stored consent skips
 * the agreement, and that disagreeing stores nothing. Navigation may land on the main looper
 * later, so startedIntent polls for up to twenty rounds. Koin is stopped after each test so the
 * next test's application can start it again.
 */
package com.dy120.doctor

import android.content.Intent
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.login.activity.PasswordLoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LauncherTest {

    @After
    fun stopApp() = stopKoin()

    /** The page the app opened last; TheRouter may hand a navigation to the main thread first. */
    private fun startedIntent(): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        repeat(20) {
            ShadowLooper.idleMainLooper()
            // nextStartedActivity removes the intent it returns, so each started page is reported
            // once.
            app.nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        // Reached after about one second (20 × 50 ms) with no page started.
        return null
    }

    private fun startedPage(): String? = startedIntent()?.component?.className

    @Test
    fun firstStartShowsTheAgreementAndAgreeLeadsToPasswordLogin() {
        val launcher = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val content = launcher.findViewById<TextView>(R.id.tvContent)
        assertTrue(content.isShown)
        assertTrue(content.text.contains("《隐私政策》"))
        // Waits the full second, confirming nothing opens before the user answers.
        assertNull(startedPage())

        launcher.findViewById<TextView>(R.id.btnAgree).performClick()

        assertTrue(LoginHelper.isAgreePrivacy())
        assertTrue(launcher.isFinishing)
        val login = startedIntent()!!
        assertEquals(PasswordLoginActivity::class.java.name, login.component?.className)
        // Builds the login page from the captured intent, so any extras it carries are used.
        val page = Robolectric.buildActivity(PasswordLoginActivity::class.java, login).setup().get()
        assertTrue(page.mBinding.btnLogin.isShown)
    }

    @Test
    fun aSecondStartWithConsentShowsNoAgreement() {
        // Set before MainActivity is built so the launcher sees consent from its first frame.
        LoginHelper.setAgreePrivacy(true)
        val launcher = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The agreement view is absent altogether, not merely hidden.
        assertNull(launcher.findViewById(R.id.tvContent))
        assertEquals(PasswordLoginActivity::class.java.name, startedPage())
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun disagreeClosesTheAppWithoutStoringConsent() {
        val launcher = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        launcher.findViewById<TextView>(R.id.btnDisagree).performClick()
        assertFalse(LoginHelper.isAgreePrivacy())
        assertNull(startedPage())
        assertTrue(launcher.isFinishing)
    }
}
