package com.dy120.module.home

import com.dy120.testing.loginSeededDoctor
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dy120.module.entity.login.LoginRes
import com.lxj.xpopup.core.BasePopupView
import com.therouter.router.Navigator
import com.therouter.router.defaultNavigationCallback
import com.therouter.router.interceptor.NavigationCallback
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** What the home tests share: login against the back-end replacement, waiting, and reading screens. */
object HomeKit {

    /** Puts the server's seed back and logs the seeded doctor in as the login page does. */
    fun login(change: (LoginRes) -> Unit = {}): LoginRes = loginSeededDoctor(change = change)

    /** A seeded patient's age today, as the server gives it. */
    fun age(birth: String) = java.time.Period.between(java.time.LocalDate.parse(birth), java.time.LocalDate.now()).years

    /** Idles the main looper until [check] gives a value (not null, not false), for 5 s at most. */
    fun <T> until(what: String = "the expected state", check: () -> T?): T = com.dy120.testing.until(what, check = check)

    /** Lets running requests land (for checks that something did not happen). */
    fun settle() = com.dy120.testing.settle()

    /** A doctor's tap a second after the last: the app's buttons drop a tap within half a second of another. */
    fun tap(view: View) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        view.performClick()
    }

    fun started(): Intent = until("a started page") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }

    private val pages = mutableListOf<ActivityController<*>>()

    /** Starts a page; [close] ends it with the test (other tests' pages would still hear the app's events). */
    fun <A : Activity> build(page: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(page, intent).also { pages += it }.setup().get()

    fun close() {
        pages.forEach { runCatching { it.pause().stop().destroy() } }
        pages.clear()
    }

    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> open(intent: Intent): A = build(Class.forName(intent.component!!.className) as Class<A>, intent)

    /** Opens the page the app started last. */
    fun <A : Activity> openStarted(): A = open(started())

    /** Every route navigation (found or not) the app makes from now on, as (path, extras). */
    class Routes : NavigationCallback() {
        val seen = mutableListOf<Pair<String, Bundle>>()
        override fun onFound(navigator: Navigator) {
            seen += navigator.url!!.substringBefore('?') to navigator.extras
        }

        override fun onLost(navigator: Navigator, requestCode: Int) = onFound(navigator)

        fun last(): Pair<String, Bundle> = until("a route navigation") { seen.lastOrNull() }
        fun stop() = defaultNavigationCallback(NavigationCallback())
    }

    fun routes() = Routes().also { defaultNavigationCallback(it) }

    fun toast(): String? {
        val t = ShadowToast.getLatestToast() ?: return null
        return ShadowToast.getTextOfLatestToast()?.toString() ?: t.view?.let { texts(it).joinToString() }
    }

    fun awaitToast(text: String) = until("toast $text, not ${toast()}") { toast() == text }

    fun texts(view: View): List<String> = com.dy120.testing.texts(view)

    /** The shown rows of a list, laid out. */
    fun rows(list: RecyclerView): List<View> {
        ShadowLooper.idleMainLooper()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    fun rowTexts(list: RecyclerView) = rows(list).map { texts(it).filter(String::isNotBlank).joinToString(" ") }

    /** The XPopup over the page, if one shows. */
    fun popup(page: Activity): BasePopupView? = com.dy120.testing.popup(page)

    /** The lines the back-end replacement logs (one per request) while [block] runs. */
    fun serverLog(block: () -> Unit): List<String> {
        val out = System.out
        val buffer = ByteArrayOutputStream()
        System.setOut(PrintStream(buffer, true, "UTF-8"))
        try {
            block()
        } finally {
            System.setOut(out)
        }
        return buffer.toString("UTF-8").lines().filter { it.startsWith("POST ") || it.startsWith("GET ") }
    }
}
