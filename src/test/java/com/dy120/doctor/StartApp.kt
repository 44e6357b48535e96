package com.dy120.doctor

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.dy120.testing.TestServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the app as its users do, under Robolectric: the launcher found through its intent filter,
 * then every page the app opens. After the start and after each step it prints the page on top and
 * the texts it shows. Not part of the test run; the README's start command runs it:
 *
 *   mvn -q test -Dtest=StartApp -Dsteps='tap:同意;type:etMobileNumber=13800138000;type:etPassword=Doctor@123;tap:cbUserAgreement;tap:登录'
 *
 * It starts the back-end replacement first, so the seeded account can log in.
 * Steps, separated by ';': `tap:<text or view id>`, `type:<view id>=<text>`, `back`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    private val pages = ArrayList<ActivityController<out Activity>>()

    @Test
    fun start() {
        println("back-end replacement at ${TestServer.start()}, account ${TestServer.ACCOUNT} / ${TestServer.PASSWORD}")
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo
        open(launch.setClassName(app, launcher.name))
        show("start")
        System.getProperty("steps").orEmpty().split(';').filter { it.isNotBlank() }.forEach { step ->
            val top = pages.last().get()
            when {
                step == "back" -> (top as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: top.finish()
                step.startsWith("tap:") -> find(top, step.removePrefix("tap:"))?.performClick()
                    ?: println("  nothing to tap: $step")
                step.startsWith("type:") -> {
                    val (id, text) = step.removePrefix("type:").split('=', limit = 2)
                    (find(top, id) as? EditText)?.setText(text) ?: println("  no field: $id")
                }
                else -> println("  unknown step: $step")
            }
            show(step)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent) {
        val page = Class.forName(intent.component!!.className) as Class<out Activity>
        pages.add(Robolectric.buildActivity(page, intent).setup())
    }

    /** Opens what the app started, drops finished pages and prints the one on top. */
    private fun show(after: String) {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Network answers come on other threads: give them two seconds to reach the screen.
        repeat(40) {
            ShadowLooper.idleMainLooper()
            while (true) open(app.nextStartedActivity ?: break)
            pages.removeAll { it.get().isFinishing.also { finished -> if (finished) it.pause().stop().destroy() } }
            Thread.sleep(50)
        }
        val top = pages.lastOrNull()?.get()
        println("== after $after: ${top?.javaClass?.name ?: "the app has closed"}")
        top?.let { texts(it.window.decorView).forEach { text -> println("  $text") } }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is EditText -> listOf("[${name(view)}] ${view.text.ifEmpty { view.hint ?: "" }}")
        view is TextView -> listOfNotNull(view.text.toString().takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(page: Activity, key: String): View? {
        val id = page.resources.getIdentifier(key, "id", page.packageName)
        if (id != 0) page.findViewById<View>(id)?.takeIf { it.isShown }?.let { return it }
        return all(page.window.decorView).lastOrNull { it is TextView && it.isShown && it.text.toString() == key }
    }

    private fun all(view: View): List<View> = com.dy120.testing.all(view)

    private fun name(view: View): String =
        if (view.id == View.NO_ID) "?" else view.resources.getResourceEntryName(view.id)
}
