package com.dy120.testing

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The texts of the visible TextViews in [view], in layout order. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** [view] and every view inside it. */
fun all(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

/** Texts of every toast shown so far. */
fun toasts(): List<String> =
    shadowOf(RuntimeEnvironment.getApplication()).shownToasts.flatMap { t -> t.view?.let { texts(it) }.orEmpty() }

/** Waits for a toast showing [text]; a timeout names the toasts shown. */
fun waitToast(text: String, step: Long = 20) = try {
    until("toast \"$text\"", step) { text in toasts() }
} catch (e: AssertionError) {
    throw AssertionError("${e.message}; shown: ${toasts()}")
}

/** The XPopup over the page (the last one in its content), after the main looper has idled. */
fun popup(page: Activity): BasePopupView? {
    ShadowLooper.idleMainLooper()
    val content = page.findViewById<ViewGroup>(android.R.id.content)
    return (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<BasePopupView>().lastOrNull()
}

/** Lets pending main-thread work run for a while, without moving the looper's clock. */
fun settle() = repeat(15) {
    ShadowLooper.idleMainLooper()
    Thread.sleep(20)
}
