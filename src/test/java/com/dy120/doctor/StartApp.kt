package com.dy120.doctor

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import com.dy120.testing.TestServer
import com.dy120.testing.toasts
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the app as its users do, under Robolectric, in the app's language on a phone's screen: the launcher found
 * through its intent filter, then every page the app opens, each paused and stopped when another
 * covers it and restarted when it comes back. After the start and after each step it lets two
 * seconds pass and prints the page on top, the dialogs over it and the toasts shown. Not part of
 * the test run; the README's start command runs it:
 *
 *   mvn -q test -Dtest=StartApp -Dsteps='tap:同意;type:etMobileNumber=13800138000;type:etPassword=Doctor@123;tap:cbUserAgreement;tap:登录'
 *
 * It starts the back-end replacement first, so the seeded account can log in.
 * Steps, separated by ';', act on the window on top: `tap:<text or view id>` (a touch on it, or on
 * the nearest clickable view around it; `<view id>@<text>` names the one in the row showing that text), `hold:<text or view id>` (a long press),
 * `scroll:<text or view id>` (the list around it moved on by most of its height),
 * `type:<view id>=<text>`, `drag:<view id>=<share>` (a press
 * at the left of the view's bottom edge, moved right by that share of its width), `back` (the back
 * key). In a step, `{sms}` stands for the last SMS code the server sent and `{gap}` for the share
 * of the slider's picture at which its gap is: what the person reads and sees.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w411dp-h891dp")
class StartApp {
    private val pages = ArrayList<ActivityController<out Activity>>()
    private var toastsSeen = 0
    private val askedForResult = HashSet<Intent.FilterComparison>()

    @Test
    fun start() {
        println("back-end replacement at ${TestServer.start()}, account ${TestServer.ACCOUNT} / ${TestServer.PASSWORD}")
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo
        open(launch.setClassName(app, launcher.name))
        show("start")
        System.getProperty("steps").orEmpty().split(';').filter { it.isNotBlank() }.forEach { written ->
            // What the person reads off the phone's SMS and sees in the slider's picture (280 pixels wide).
            val step = written.replace("{sms}", "${TestServer.lastSmsCode()}")
                .replace("{gap}", "${(TestServer.captchaGap() ?: 0) / 280f}")
            val (verb, arg) = (step.split(':', limit = 2) + "").let { it[0] to it[1] }
            val (key, value) = (arg.split('=', limit = 2) + "").let { it[0] to it[1] }
            val window = windows().lastOrNull()
            when {
                window == null -> println("  the app has closed")
                step == "back" -> listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)
                    .forEach { window.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
                verb == "tap" || verb == "hold" -> find(window, arg)?.let { view ->
                    val target = generateSequence(view) { it.parent as? View }
                        .firstOrNull { if (verb == "tap") it.isClickable else it.isLongClickable } ?: view
                    // The finger lands on the middle of what was named, inside the view that takes it.
                    val (at, from) = listOf(view, target).map { IntArray(2).also { xy -> it.getLocationInWindow(xy) } }
                    touch(target, at[0] - from[0] + view.width / 2f, at[1] - from[1] + view.height / 2f, held = verb == "hold")
                } ?: println("  nothing to $verb: $arg")
                verb == "scroll" -> find(window, arg)?.let { view ->
                    generateSequence(view) { it.parent as? View }.firstOrNull { it.canScrollVertically(1) }
                        ?.let { it.scrollBy(0, it.height * 3 / 4) }
                } ?: println("  nothing to scroll: $arg")
                verb == "type" -> (find(window, key) as? EditText)?.setText(value) ?: println("  no field: $key")
                verb == "drag" -> find(window, key)?.let { view ->
                    val x = view.paddingLeft + 2f
                    touch(view, x, view.height - view.paddingBottom - 2f, x + value.toFloat() * (view.width - view.paddingLeft - view.paddingRight))
                } ?: println("  nothing to drag: $key")
                else -> println("  unknown step: $step")
            }
            show(step)
        }
    }

    /** A finger put down at (x, y) on [view], moved to [toX] (or [held] past a long press) and lifted. */
    private fun touch(view: View, x: Float, y: Float, toX: Float = x, held: Boolean = false) {
        val down = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to x, MotionEvent.ACTION_MOVE to (x + toX) / 2, MotionEvent.ACTION_UP to toX)
            .filter { it.first != MotionEvent.ACTION_MOVE || toX != x }
            .forEach { (action, at) ->
                if (action == MotionEvent.ACTION_UP && held) {
                    ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100L, TimeUnit.MILLISECONDS)
                }
                view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at, y, 0))
            }
    }

    /** Covers the page on top with the page [intent] names. */
    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent) {
        val page = Class.forName(intent.component!!.className) as Class<out Activity>
        val below = pages.lastOrNull()
        below?.get()?.let { generateSequence { shadowOf(it).nextStartedActivityForResult }.forEach { asked -> askedForResult.add(Intent.FilterComparison(asked.intent)) } }
        below?.pause()
        pages.add(Robolectric.buildActivity(page, intent).setup())
        below?.stop()
    }

    /** Closes a finished page; the page under it comes back when it was on top. */
    private fun close(page: ActivityController<out Activity>) {
        val wasTop = page === pages.last()
        pages.remove(page)
        if (wasTop) {
            page.pause()
            pages.lastOrNull()?.let { below ->
                // What a page opened for a result gives back reaches the page that asked, before it resumes.
                val done = page.get()
                if (askedForResult.remove(Intent.FilterComparison(done.intent))) {
                    shadowOf(below.get()).receiveResult(done.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent)
                }
                below.restart().resume()
            }
            page.stop()
        }
        page.destroy()
    }

    /** The windows a person sees: the top page's and those over it (dialogs, bottom sheets). */
    private fun windows(): List<View> {
        val top = pages.lastOrNull()?.get() ?: return emptyList()
        val all = WindowManagerGlobal.getInstance().windowViews
        return all.drop(all.indexOf(top.window.decorView).coerceAtLeast(0)).filter { it.isShown }
    }

    /** Lets two seconds pass, opens what the app started, closes finished pages and prints the screen. */
    private fun show(after: String) {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Network answers come on other threads: they reach the screen within the two seconds.
        repeat(40) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            while (true) (app.nextStartedActivity ?: break).let { intent ->
                // A page of another app (the installer, the dialler) is what the person sees next, not ours.
                if (intent.component == null) println("  (handed to another app: ${intent.action} ${intent.data ?: ""})") else open(intent)
            }
            pages.filter { it.get().isFinishing }.forEach { close(it) }
            Thread.sleep(50)
        }
        println("== after $after: ${pages.lastOrNull()?.get()?.javaClass?.name ?: "the app has closed"}")
        windows().forEachIndexed { i, window ->
            if (i > 0) println("  -- over it: ${window.javaClass.simpleName}")
            texts(window).forEach { text -> println("  $text") }
        }
        toasts().drop(toastsSeen).forEach { println("  (toast) $it") }
        toastsSeen = toasts().size
    }

    /** Shown and not beside the screen (as the other pages of a pager are). */
    private fun seen(view: View): Boolean {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return view.isShown && at[0] < view.rootView.width && at[0] + view.width > 0
    }

    private fun texts(view: View): List<String> = when {
        !seen(view) -> emptyList()
        view is EditText -> listOf("[${name(view)}] ${view.text.ifEmpty { view.hint ?: "" }}")
        view is TextView -> listOfNotNull(view.text.toString().takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The shown view with this id name, or else the last shown text equal to [key], in [window];
     * `<id or text>@<text>` looks only in the row (the nearest view around that text) holding it.
     */
    private fun find(window: View, key: String): View? {
        val (name, near) = (key.split('@', limit = 2) + "").let { it[0] to it[1] }
        val scope = if (near.isEmpty()) window else byText(window, near)?.let { text ->
            generateSequence(text) { it.parent as? View }.firstOrNull { byId(it, name) ?: byText(it, name) != null }
        } ?: return null
        return byId(scope, name) ?: byText(scope, name)
    }

    private fun byId(scope: View, name: String): View? {
        val id = scope.resources.getIdentifier(name, "id", scope.context.packageName)
        return if (id == 0) null else com.dy120.testing.all(scope).firstOrNull { it.id == id && seen(it) }
    }

    private fun byText(scope: View, text: String): View? =
        com.dy120.testing.all(scope).lastOrNull { it is TextView && seen(it) && it.text.toString() == text }

    private fun name(view: View): String =
        if (view.id == View.NO_ID) "?" else view.resources.getResourceEntryName(view.id)
}
