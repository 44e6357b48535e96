/*
 * Builds real login pages under Robolectric and inspects what the base page shows. showLoading on
 * the page's mViewModel opens a LoadingDialogView owned by that page. Its hint row is hidden
 * without a message and shows the message otherwise. Posting true on the invalidToken LiveEventBus
 * channel adds a CenterConfirmPopup to the content view. That popup resists back and starts
 * PasswordLoginActivity from its only button. Each check idles the main looper first, so work the
 * page posted has run.
 */
package com.dy120.module.common

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dy120.module.common.widget.loading.LoadingDialogView
import com.dy120.module.common.widget.popup.CenterConfirmPopup
import com.dy120.module.login.activity.PasswordLoginActivity
import com.dy120.module.login.activity.ResetPasswordActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** What BaseActivity adds to every page: the loading dialog and the re-login popup. */
@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    @After
    fun stopApp() = stopKoin()

    /**
     * setup() takes the page through create, start and resume, so it is on screen before
     * showLoading.
     */
    private fun loginPage() = Robolectric.buildActivity(PasswordLoginActivity::class.java).setup().get()

    private fun loadingDialog(): LoadingDialogView {
        ShadowLooper.idleMainLooper()
        // Takes the newest dialog Robolectric recorded; the cast fails if another kind of dialog
        // opened after it.
        return ShadowDialog.getLatestDialog() as LoadingDialogView
    }

    /**
     * Collects the text of every TextView in the tree, hidden ones included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun loadingWithoutMessageShowsNoHint() {
        val page = loginPage()
        page.mViewModel.showLoading(true)

        val dialog = loadingDialog()
        assertTrue(dialog.isShowing)
        assertSame(page, dialog.ownerActivity)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.tvLoadingHit).visibility)
        // Guards against the missing message being rendered as the text null.
        assertFalse(texts(dialog.window!!.decorView).any { it.contains("null") })
    }

    @Test
    fun loadingWithMessageShowsItUntilHidden() {
        val page = loginPage()
        page.mViewModel.showLoading(true, "正在登录")

        val dialog = loadingDialog()
        val hint = dialog.findViewById<TextView>(R.id.tvLoadingHit)
        assertTrue(hint.isShown)
        assertEquals("正在登录", hint.text.toString())

        // Hiding acts on the same dialog that was shown.
        page.mViewModel.showLoading(false)
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun invalidTokenShowsReLoginPopupThatLeadsToLogin() {
        val page = Robolectric.buildActivity(ResetPasswordActivity::class.java).setup().get()
        LiveEventBus.get<Boolean>("invalidToken").post(true)
        ShadowLooper.idleMainLooper()

        val content = page.findViewById<ViewGroup>(android.R.id.content)
        val popup = (0 until content.childCount).map { content.getChildAt(it) }
            .filterIsInstance<CenterConfirmPopup>().single()
        assertEquals("登录已失效，请重新登录", popup.findViewById<TextView>(R.id.tv_content).text.toString())
        // With cancel gone, the confirm button is the only way out of the popup.
        assertEquals(View.GONE, popup.findViewById<View>(R.id.tv_cancel).visibility)
        val relogin = popup.findViewById<TextView>(R.id.tv_confirm)
        assertEquals("重新登录", relogin.text.toString())

        // Back is pressed while the popup shows: the popup stays attached and the page does not
        // finish.
        page.onBackPressedDispatcher.onBackPressed()
        assertSame(content, popup.parent)
        assertFalse(page.isFinishing)

        relogin.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started = app.nextStartedActivity
        // The start can wait on posted work, so this polls up to 20 rounds of idling plus 50 ms
        // sleeps, about a second.
        repeat(20) {
            // return@repeat skips only this round, so once a start is seen the remaining rounds do
            // nothing.
            if (started != null) return@repeat
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
            started = app.nextStartedActivity
        }
        assertNotNull(started)
        assertEquals(PasswordLoginActivity::class.java.name, started!!.component?.className)
    }
}
