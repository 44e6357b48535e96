/*
 * Opens each PopupManager entry point over a real PasswordLoginActivity and checks what the popup
 * shows, which button runs which callback, and that the popup is gone afterwards. A helper from
 * com.dy120.testing returns the popup laid out over the page, or null. shown() turns a null into a
 * failure, and popup() after a click proves that the popup was dismissed. List popups are driven
 * through tapRow, which clicks a bound row of the popup's RecyclerView by its adapter position.
 */
package com.dy120.module.common

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dy120.module.common.widget.popup.PopupManager
import com.dy120.module.login.activity.PasswordLoginActivity
import com.lxj.xpopup.core.BasePopupView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** PopupManager's popups over the login page. */
@RunWith(RobolectricTestRunner::class)
class PopupManagerTest {

    /**
     * Koin is stopped after every test so that the next login page can start the app again.
     */
    @After
    fun stopApp() = stopKoin()

    /**
     * The login page is used only as a host window with a real view tree, and it is built lazily
     * the first time a test touches it.
     */
    private val page: PasswordLoginActivity by lazy {
        Robolectric.buildActivity(PasswordLoginActivity::class.java).setup().get()
    }

    /** The popup over the page, laid out; null when none shows. */
    private fun popup(): BasePopupView? = com.dy120.testing.popup(page)

    /**
     * Throws an AssertionError instead of returning null, so a missing popup fails right at the
     * lookup with a clear message.
     */
    private fun shown(): BasePopupView = popup() ?: throw AssertionError("no popup shows")

    /**
     * Clicks the holder's item view so that the row's own click handler runs; the !! fails the
     * test when the row at that index is not bound.
     */
    private fun tapRow(popup: View, index: Int) =
        popup.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(index)!!.itemView.performClick()

    @Test
    fun centreConfirmRunsItsListenerAndCloses() {
        var confirmed = 0
        // The listener only increments a counter, so the later check proves it ran exactly once.
        PopupManager.showCenterConfirm(page, "提示", "确认提交吗？", confirmListener = { confirmed++ })
        val popup = shown()
        assertEquals("确认提交吗？", popup.findViewById<TextView>(R.id.tv_content).text.toString())
        // Without hideCancel the cancel button is visible, which is the contrast for the next
        // test.
        assertEquals(View.VISIBLE, popup.findViewById<View>(R.id.tv_cancel).visibility)

        popup.findViewById<View>(R.id.tv_confirm).performClick()

        assertEquals(1, confirmed)
        // The confirm click both ran the listener and dismissed the popup, so no popup remains.
        assertNull(popup())
    }

    @Test
    fun centreConfirmWithHideCancelShowsOnlyConfirm() {
        // hideCancel also hides the lineMid divider, leaving the confirm button alone in the bar.
        PopupManager.showCenterConfirm(page, content = "已提交", hideCancel = true)
        val popup = shown()
        assertEquals(View.GONE, popup.findViewById<View>(R.id.tv_cancel).visibility)
        assertEquals(View.GONE, popup.findViewById<View>(R.id.lineMid).visibility)
        assertTrue(popup.findViewById<View>(R.id.tv_confirm).isShown)
    }

    @Test
    fun bottomConfirmRunsItsListenerAndCloses() {
        var confirmed = 0
        PopupManager.showBottomConfirm(page, "退出登录", "确定退出吗？", confirmBtnText = "退出", confirmListener = { confirmed++ })
        val confirm = shown().findViewById<TextView>(R.id.tv_confirm)
        // confirmBtnText replaces the label on the confirm button.
        assertEquals("退出", confirm.text.toString())

        confirm.performClick()

        assertEquals(1, confirmed)
        assertNull(popup())
    }

    @Test
    fun bottomSelectGivesIndexAndTextOfTappedRow() {
        var picked: Pair<Int, String>? = null
        // The callback gets both the zero-based index and the row text, so tapping index 1 of the
        // three options gives 1 to "女".
        PopupManager.showBottomSelectPopup(page, "性别", listOf("男", "女", "未知")) { i, text -> picked = i to text }

        tapRow(shown(), 1)

        assertEquals(1 to "女", picked)
        assertNull(popup())
    }

    @Test
    fun bottomInputIgnoresBlankAndPassesText() {
        val got = ArrayList<String>()
        PopupManager.showInputPopup(page, "备注") { got.add(it) }
        val popup = shown()
        val field = popup.findViewById<EditText>(R.id.etDialogContent)
        val confirm = popup.findViewById<View>(R.id.tvDialogConfirm)

        // Text made only of spaces counts as blank: the listener is not called and the popup stays
        // open so the user can try again.
        field.setText("   ")
        confirm.performClick()
        assertTrue(got.isEmpty())
        assertNotNull(popup())

        field.setText("明日复诊")
        confirm.performClick()
        assertEquals(listOf("明日复诊"), got)
        assertNull(popup())
    }

    @Test
    fun centreInputIgnoresBlankAndPassesText() {
        val got = ArrayList<String>()
        PopupManager.showCenterInputPopup(page, "诊费", "") { got.add(it) }
        val popup = shown()
        val field = popup.findViewById<EditText>(R.id.etDialogContent)
        val confirm = popup.findViewById<View>(R.id.tv_confirm)

        // Confirm is tapped before anything is typed, so nothing is passed and the popup stays
        // open.
        confirm.performClick()
        assertTrue(got.isEmpty())
        assertNotNull(popup())

        // The typed "30" reaches the listener as the same string; the test checks no number
        // parsing.
        field.setText("30")
        confirm.performClick()
        assertEquals(listOf("30"), got)
        assertNull(popup())
    }

    @Test
    fun attachMenuGivesIndexAndText() {
        var picked: Pair<Int, String>? = null
        // Anchored to the login button, the attach menu acts as a list: tapping row 1 passes its
        // index and text, then closes the menu.
        PopupManager.showAttachPopup(page, page.mBinding.btnLogin, listOf("编辑", "删除")) { i, text -> picked = i to text }

        tapRow(shown(), 1)

        assertEquals(1 to "删除", picked)
        assertNull(popup())
    }
}
