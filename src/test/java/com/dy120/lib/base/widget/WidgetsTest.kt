/*
 * Exercises two lib.base widgets inside a bare Activity. CaptchaEditText, given a max length of 4,
 * reports completion only once four characters are in and keeps no fifth. TagView runs in
 * single-check and multi-check modes, driven by clicking its child TextViews.
 */
package com.dy120.lib.base.widget

import android.app.Activity
import android.widget.TextView
import com.dy120.lib.base.R
import com.dy120.lib.base.widget.tagview.TagItem
import com.dy120.lib.base.widget.tagview.TagView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.koin.core.context.stopKoin
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {

    @After
    fun stopApp() = stopKoin()
    /**
     * JUnit builds a new test instance for each test method, so each test gets a fresh Activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun captchaReportsCompletionOnceTheLastBoxIsFilled() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.setMaxLength, "4").build()
        val view = CaptchaEditText(activity, attrs)
        val completed = mutableListOf<String?>()
        view.setOnTextInputListener(object : CaptchaEditText.OnTextInputListener {
            override fun onTextInputChanged(text: String?, length: Int) {}
            override fun onTextInputCompleted(text: String?) {
                completed.add(text)
            }
        })
        // Three characters is short of the length, so no completion is reported yet.
        view.setText("123")
        assertEquals(emptyList<String?>(), completed)
        view.setText("1234")
        assertEquals(listOf<String?>("1234"), completed)
        view.setText("12345")
        assertEquals("no box beyond the fourth", "1234", view.text.toString())
    }

    @Test
    fun singleModeKeepsOneCheckedTag() {
        val view = tagView(R.attr.enableChecked)
        click(view, 0)
        click(view, 2)
        // Clicking c a second time leaves it checked: in single mode a repeated click does not
        // uncheck.
        click(view, 2)
        assertEquals("c", view.getCheckedTag()?.name)
        // Single mode answers only through getCheckedTag; the list getter gives null.
        assertNull(view.getCheckedTags())
    }

    @Test
    fun multipleModeTogglesEachTag() {
        val view = tagView(R.attr.enableMultiChecked)
        click(view, 2)
        click(view, 0)
        click(view, 1)
        click(view, 1)
        // The order follows the clicks, c before a, not the tag order; b was toggled on and then
        // off.
        assertEquals(listOf("c", "a"), view.getCheckedTags()?.map { it.name })
        assertNull(view.getCheckedTag())
    }

    private fun tagView(mode: Int): TagView {
        val attrs = Robolectric.buildAttributeSet().addAttribute(mode, "true").build()
        return TagView(activity, attrs).apply { setTags(listOf(TagItem("a"), TagItem("b"), TagItem("c"))) }
    }

    /**
     * Assumes TagView's children are the tag TextViews, in setTags order.
     */
    private fun click(view: TagView, index: Int) {
        (view.getChildAt(index) as TextView).performClick()
    }
}
