package com.dy120.module.orders

import com.dy120.testing.loginSeededDoctor
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.api.Api
import com.dy120.module.common.api.ApiService
import com.dy120.module.entity.BaseResponse
import com.lxj.xpopup.core.BasePopupView
import com.therouter.router.Navigator
import com.therouter.router.defaultNavigationCallback
import com.therouter.router.interceptor.NavigationCallback
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The orders and schedule tests' doctor: login against the back-end replacement, pages, taps, what shows. */
object OrdersKit {

    /** Seed put back (unless [reset] is false), then logged in as the login page does. */
    fun login(reset: Boolean = true) {
        loginSeededDoctor(reset)
    }

    /** What the server answers now, through the app's own Api. */
    fun <T> server(call: suspend ApiService.() -> ApiResult<BaseResponse<T>>): T =
        (runBlocking { Api.instance.api.call() } as ApiResult.Success).data.data!!

    /** Idles the main looper until [check] gives a value (not null, not false), for 5 s at most. */
    fun <T> until(what: String, check: () -> T?): T = com.dy120.testing.until(what, check = check)

    /** Lets running requests land (for checks that something did not happen). */
    fun settle() = com.dy120.testing.settle()

    /** A tap a second after the last one (the app's debounced views drop taps closer than that). */
    fun tap(view: View) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        view.performClick()
    }

    /** A finger's press and release, for views that handle touches themselves (ButtonView). */
    fun touch(view: View) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            MotionEvent.obtain(t, t, it, 5f, 5f, 0).also { e -> view.dispatchTouchEvent(e) }.recycle()
        }
        ShadowLooper.idleMainLooper()
    }

    fun started(): Intent = until("a started page") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }

    private val pages = mutableListOf<ActivityController<*>>()

    fun <A : Activity> build(page: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(page, intent).also { pages += it }.setup().get()

    /** Opens the page the app started last (after [action]). */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> opened(action: () -> Unit = {}): A {
        action()
        val intent = started()
        return build(Class.forName(intent.component!!.className) as Class<A>, intent)
    }

    /** Ends the pages the test opened (else they would still hear the app's events). */
    fun close() {
        pages.forEach { runCatching { it.pause().stop().destroy() } }
        pages.clear()
        defaultNavigationCallback(NavigationCallback())
    }

    /** Every route navigation (found or not) the app makes from now on, as (path, extras). */
    class Routes : NavigationCallback() {
        val seen = mutableListOf<Pair<String, Bundle>>()
        override fun onFound(navigator: Navigator) {
            seen += navigator.url!!.substringBefore('?') to navigator.extras
        }

        override fun onLost(navigator: Navigator, requestCode: Int) = onFound(navigator)
        /** The extras of the next navigation to [path]. */
        fun to(path: String): Bundle = until("a navigation to $path") { seen.lastOrNull()?.takeIf { it.first == path } }.second
    }

    fun routes() = Routes().also { defaultNavigationCallback(it) }

    fun toast(): String? {
        val t = ShadowToast.getLatestToast() ?: return null
        return ShadowToast.getTextOfLatestToast()?.toString() ?: t.view?.let { texts(it).joinToString() }
    }

    fun awaitToast(text: String) = until("toast $text, not ${toast()}") { toast() == text }

    fun texts(view: View): List<String> = com.dy120.testing.texts(view)

    fun text(view: View) = texts(view).filter(String::isNotBlank).joinToString(" ")

    /** The rows of a list, laid out. */
    fun rows(list: RecyclerView): List<View> {
        ShadowLooper.idleMainLooper()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    fun rowTexts(list: RecyclerView) = rows(list).map(::text)

    /** The popup over the page, once one shows. */
    fun popup(page: Activity): BasePopupView = until("a popup") { shownPopup(page) }

    fun shownPopup(page: Activity): BasePopupView? = com.dy120.testing.popup(page)

    /** Taps the row showing [text] in the list [listId] of the popup over the page. */
    fun pick(page: Activity, listId: Int, text: String) {
        val list = popup(page).findViewById<RecyclerView>(listId)
        val row = rows(list).firstOrNull { text in texts(it) } ?: throw AssertionError("no $text in ${rowTexts(list)}")
        tap(row)
    }
}
