/*
 * Attaches common widgets to a live PasswordLoginActivity and checks them. A SmartRefreshLayout
 * gets AppRefreshLottieHeader and shows its refreshing text. CustomerTabLayout's badge caps at 99+
 * and hides at zero. The page's login ButtonView drops a quick second click and counts a long
 * press once. While disabled, it ignores taps and takes the grey look. Time moves on the main
 * looper's clock, so the debounce and hold checks depend on idleMainLooper, not real waiting.
 */
package com.dy120.module.common

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.dy120.module.common.widget.AppRefreshLottieHeader
import com.dy120.module.common.widget.ButtonView
import com.dy120.module.common.widget.CustomerTabLayout
import com.dy120.module.login.activity.PasswordLoginActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The common widgets on the login page: the refresh header, the tab badges and ButtonView. */
@RunWith(RobolectricTestRunner::class)
class CommonWidgetsTest {

    @After
    fun stopApp() = stopKoin()

    /**
     * Built on first use within a test; a new test instance per method gives each test its own
     * page.
     */
    private val page: PasswordLoginActivity by lazy {
        Robolectric.buildActivity(PasswordLoginActivity::class.java).setup().get()
    }

    private fun addToPage(view: View) {
        // Adding to android.R.id.content attaches the view to the page's window, and idling lets
        // the posted layout work run.
        page.findViewById<ViewGroup>(android.R.id.content)
            .addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun refreshLayoutGetsTheAppHeaderWhichShowsRefreshing() {
        val layout = SmartRefreshLayout(page).apply { addView(TextView(page).apply { text = "列表" }) }
        var refreshes = 0
        layout.setOnRefreshListener { refreshes++ }
        addToPage(layout)
        // The test sets no header, so this cast checks that AppRefreshLottieHeader is the one
        // supplied by default.
        val header = layout.refreshHeader as AppRefreshLottieHeader
        assertEquals("下拉刷新", header.findViewById<TextView>(R.id.tv_refresh).text.toString())

        layout.autoRefresh()
        // autoRefresh animates the pull, and one second of looper time lets it reach Refreshing
        // and call the listener.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        assertEquals(RefreshState.Refreshing, layout.state)
        // The listener runs exactly once for one autoRefresh.
        assertEquals(1, refreshes)
        assertEquals("正在刷新...", header.findViewById<TextView>(R.id.tv_refresh).text.toString())
    }

    @Test
    fun tabBadgeCapsAt99AndHidesAtZero() {
        val tabs = CustomerTabLayout(page)
        val pager = ViewPager2(page)
        addToPage(LinearLayout(page).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabs)
            addView(pager, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        // Titles and fragments match by index; the badge checks use index 1.
        tabs.attach(pager, page.supportFragmentManager, page.lifecycle, listOf("待接诊", "问诊中"), listOf(Fragment(), Fragment()))
        val badge = tabs.getTabAt(1)!!.customView!!.findViewById<TextView>(R.id.tvBadge)

        // 150 is above 99, so the badge reads 99+.
        tabs.setBadgeView(150, 1)
        assertTrue(badge.isShown)
        assertEquals("99+", badge.text.toString())

        // Zero hides the badge as GONE, not INVISIBLE.
        tabs.setBadgeView(0, 1)
        assertEquals(View.GONE, badge.visibility)
    }

    @Test
    fun buttonRunsItsListenerOnceForTwoQuickClicks() {
        val button = page.mBinding.btnLogin
        var clicks = 0
        button.setOnClickListener { clicks++ }

        // Both clicks fall at the same clock instant, so the second lands inside the debounce
        // window and is dropped.
        button.performClick()
        button.performClick()
        assertEquals(1, clicks)

        // After 600 ms of looper time the window has passed, and the next click counts.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        button.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun aPressHeldPastTheDebounceRunsTheListenerOnce() {
        val button = page.mBinding.btnLogin
        var clicks = 0
        button.setOnClickListener { clicks++ }
        // The page enables the button only when the form is filled; a disabled button would give
        // no click at all.
        fillLogin()
        // Held 600 ms on the looper clock before lifting, longer than the debounce, yet exactly
        // one click is expected.
        tap(button, heldMillis = 600)
        assertEquals(1, clicks)
    }

    /** A finger down on the button and, [heldMillis] later on the app's clock, up again. */
    private fun tap(button: ButtonView, heldMillis: Long = 50) {
        // Event times are on the looper's clock from 0: down at 0 and up at heldMillis, both at
        // (10, 10).
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        ShadowLooper.idleMainLooper(heldMillis, TimeUnit.MILLISECONDS)
        button.dispatchTouchEvent(MotionEvent.obtain(0, heldMillis, MotionEvent.ACTION_UP, 10f, 10f, 0))
        // Idling after the lift lets posted click work run before clicks is read.
        ShadowLooper.idleMainLooper()
    }

    /** The seeded number and password, and the agreement ticked: the page enables its button. */
    private fun fillLogin() {
        page.mBinding.etMobileNumber.setText("13800138000")
        page.mBinding.etPassword.setText("Doctor@123")
        page.mBinding.cbUserAgreement.isChecked = true
    }

    @Test
    fun disabledButtonIgnoresTapsAndTakesTheDisabledLook() {
        val button = page.mBinding.btnLogin
        var clicks = 0
        button.setOnClickListener { clicks++ }
        fillLogin()
        assertTrue(button.isEnabled)
        // Enabled look: white text.
        assertEquals(ContextCompat.getColor(page, R.color.colorWhite), button.currentTextColor)

        // Clearing the password makes the page call setEnableClick(false).
        page.mBinding.etPassword.setText("")
        // Disabled look is grey text and the r26 disabled shape. The shapes are compared by
        // constantState because each getDrawable call returns a new Drawable.
        assertEquals(ContextCompat.getColor(page, R.color.textGray), button.currentTextColor)
        assertSame(
            ContextCompat.getDrawable(page, R.drawable.common_shape_r26_disable)!!.constantState,
            button.background.constantState
        )
        // A tap on the disabled button runs nothing.
        tap(button)
        assertEquals(0, clicks)

        // Refilling the password re-enables the button, and the same tap now clicks once.
        page.mBinding.etPassword.setText("Doctor@123")
        tap(button)
        assertEquals(1, clicks)
    }
}
