/*
 * Helpers shared by the examination tests: they log in the seeded doctor, read server state
 * through the API, start pages through RouteNav, build whatever activity was started, and then
 * find fragments, rows and popups and tap them. Both page openers follow the same order. A route
 * call records an Intent on the shadow application, started() polls for it, and build() turns it
 * into a set-up activity of the class its component names. Taps idle the main looper, so work
 * posted by a click runs before the caller checks the result.
 */
package com.dy120.module.examination

import com.dy120.testing.loginSeededDoctor
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.api.Api
import com.dy120.module.common.api.ApiService
import com.dy120.module.common.route.RouteNav
import com.dy120.module.entity.BaseResponse
import com.dy120.module.examination.page.ExaminationActivity
import com.dy120.module.examination.page.MedicalAdviceDetailActivity
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The examination tests' doctor: logged in against the back-end replacement, pages, taps, what shows. */
object ExamKit {
    const val ORGAN = "DYSRMYY"

    fun login() {
        loginSeededDoctor()
    }

    /**
     * Runs the suspend call blocking and unwraps it twice. A Failure result throws
     * ClassCastException and a null inner data throws NullPointerException, so a test fails right
     * at the call.
     */
    fun <T> server(call: suspend ApiService.() -> ApiResult<BaseResponse<T>>): T =
        (runBlocking { Api.instance.api.call() } as ApiResult.Success).data.data!!

    fun <T> until(what: String, check: () -> T?): T = com.dy120.testing.until(what, check = check)

    /**
     * Polls until the shadow application has a recorded start, then takes that Intent. Robolectric
     * removes it when it is read, so each call needs its own new start.
     */
    fun started(): Intent = until("a page to start") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }

    /** Whether the started page was given [value] among its extras. */
    @Suppress("DEPRECATION")
    fun carries(intent: Intent, value: String) = intent.extras!!.keySet().any { intent.extras!!.get(it) == value }

    /**
     * The cast is unchecked: the caller's T must match the class named in the Intent's component,
     * or a ClassCastException appears where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> build(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    fun openExam(admId: String): ExaminationActivity {
        // This only records the start; the activity exists once build() turns the captured Intent
        // into it.
        RouteNav.navExamination(admId, ORGAN, 1)
        return build(started())
    }

    fun openDetail(admId: String, status: Int = 1): MedicalAdviceDetailActivity {
        RouteNav.navMedicalAdviceDetail(admId, status)
        return build(started())
    }

    /**
     * Walks the whole fragment tree, going into child managers only of added fragments. It waits
     * until a fragment of type F has a view, so a fragment that is added but not yet created is
     * never returned.
     */
    inline fun <reified F : Fragment> fragment(page: FragmentActivity): F = until(F::class.java.simpleName) {
        fun all(fs: List<Fragment>): List<Fragment> = fs + fs.flatMap { if (it.isAdded) all(it.childFragmentManager.fragments) else emptyList() }
        all(page.supportFragmentManager.fragments).filterIsInstance<F>().firstOrNull { it.view != null }
    }

    fun texts(view: View): List<String> = com.dy120.testing.texts(view)

    fun all(view: View): List<View> = com.dy120.testing.all(view)

    /** The item view of row [position], laid out. */
    fun row(list: RecyclerView, position: Int): View {
        // Measures at a fixed 1080-pixel width with a height cap of 20000, then lays the list out.
        // Without a layout pass, findViewHolderForAdapterPosition finds no holder; a row that
        // still is not laid out makes the !! throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun rowTexts(list: RecyclerView, position: Int) = texts(row(list, position))

    /** Taps the view [id] of row [position]. */
    fun tapIn(list: RecyclerView, position: Int, id: Int) {
        row(list, position).findViewById<View>(id).performClick()
        // Idles the main looper so handlers posted by the click run before the test checks the
        // outcome.
        ShadowLooper.idleMainLooper()
    }

    fun toasts(): List<String> = com.dy120.testing.toasts()

    fun waitToast(text: String) = com.dy120.testing.waitToast(text)

    fun popup(page: Activity): BasePopupView? = com.dy120.testing.popup(page)

    /** Taps the view showing [text] in the popup over the page. */
    fun tapInPopup(page: Activity, text: String) {
        val p = until("a popup") { popup(page) }
        // lastOrNull picks the last matching TextView in traversal order, so if a popup shows the
        // same text twice, the later view is tapped.
        val target = all(p).lastOrNull { it is TextView && it.text.toString() == text }
            ?: throw AssertionError("no \"$text\" in ${texts(p)}")
        target.performClick()
        ShadowLooper.idleMainLooper()
    }
}
