/*
 * Drives IM sign-in as the app does: TIMUtils looks up the IImService through TheRouter, which
 * must give TIMManager, and TIMManager calls the IM SDK. Before each test the service interceptor
 * is registered if the lookup finds nothing, and the SDK is uninitialised so every test starts
 * without it. SDK callbacks arrive on the main looper, so each step idles the looper before
 * checking. Result records a callback's outcome. The kick-out test checks that losing the IM
 * session also clears the app's login and leads to the re-login page.
 */
package com.dy120.module.im

import com.dy120.doctor.MainActivity
import com.dy120.lib.base.utils.SPUtils
import com.dy120.module.common.callback.TIMLoginCallback
import com.dy120.module.common.di.IImService
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.common.utils.TIMUtils
import com.dy120.module.im.uikit.tim.TIMManager
import com.dy120.module.login.activity.ReLoginActivity
import com.tencent.imsdk.v2.V2TIMManager
import com.therouter.TheRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** IM sign-in as the app drives it: TIMUtils → IImService (TIMManager) → the IM SDK. */
@RunWith(RobolectricTestRunner::class)
class TimSignInTest {

    /**
     * ok turns true only on onSuccess. code stays null until onError, so a non-null code means the
     * call failed.
     */
    private class Result : TIMLoginCallback {
        var ok = false
        var code: Int? = null
        override fun onSuccess() {
            ok = true
        }

        override fun onError(code: Int, msg: String?) {
            this.code = code
        }
    }

    @Before
    fun provideImService() {
        // What the Application does (once) to hand TIMManager out as IImService.
        if (TheRouter.get(IImService::class.java) == null) {
            // Registered only when the lookup gives nothing, so repeated set-ups do not add the
            // interceptor again.
            TheRouter.routerInject.addInterceptor(TIMManager.serviceInterceptor)
        }
        // An earlier test may have initialised the SDK. Uninitialising here lets
        // loginSucceedsOnlyAfterInitSdk see an uninitialised SDK.
        V2TIMManager.getInstance().unInitSDK()
    }

    @After
    fun stopApp() = stopKoin()

    @Test
    fun theImServiceIsTimManager() {
        // assertSame checks that the lookup returns the TIMManager object itself, not an equal
        // copy.
        assertSame(TIMManager, TheRouter.get(IImService::class.java))
    }

    @Test
    fun loginSucceedsOnlyAfterInitSdk() {
        val early = Result()
        // Login before initSdk must fail and report an error code.
        TIMUtils.loginIM("doctor1", "sig", early)
        ShadowLooper.idleMainLooper()
        assertFalse(early.ok)
        assertNotEquals(null, early.code)

        TIMUtils.initSdk(1400000001)
        val noSig = Result()
        // Even after init, an empty sig is refused.
        TIMUtils.loginIM("doctor1", "", noSig)
        ShadowLooper.idleMainLooper()
        assertFalse(noSig.ok)
        assertNotEquals(null, noSig.code)

        val login = Result()
        TIMUtils.loginIM("doctor1", "sig", login)
        ShadowLooper.idleMainLooper()
        assertTrue(login.ok)
        // The SDK's signed-in user is the id that was passed to loginIM.
        assertEquals("doctor1", V2TIMManager.getInstance().loginUser)

        TIMUtils.logoutIM()
        ShadowLooper.idleMainLooper()
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGOUT, V2TIMManager.getInstance().loginStatus)
    }

    @Test
    fun beingKickedOutEndsTheAppSession() {
        TIMUtils.initSdk(1400000001)
        val login = Result()
        TIMUtils.loginIM("doctor2", "sig", login)
        ShadowLooper.idleMainLooper()
        assertTrue(login.ok)
        // Only IM was signed in here, not the server login, so the flag that isLogin reads is set
        // by hand.
        SPUtils.put("loginState", true)
        assertTrue(LoginHelper.isLogin(false))

        // Kicking the signed-in user runs the app's kicked-out handling once the looper idles.
        assertTrue(V2TIMManager.getInstance().kickOffline("doctor2"))
        ShadowLooper.idleMainLooper()

        // LoginHelper.forceLogout ran: the saved session is gone.
        assertFalse(LoginHelper.isLogin(false))

        // No page was on screen, so the re-login page opens when the doctor comes back to the app.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // No page was started at the moment of the kick.
        assertNull(app.nextStartedActivity)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Starting the launcher page afterwards opens ReLoginActivity.
        assertEquals(ReLoginActivity::class.java.name, app.nextStartedActivity?.component?.className)
    }
}
