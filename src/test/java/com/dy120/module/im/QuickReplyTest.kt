/*
 * Exercises quick replies through the real chat and manager pages, checking both what the lists
 * show and what the server keeps. Each test logs in first and stops Koin afterwards, so every test
 * starts with a fresh dependency graph. kept() reads the stored replies straight from the server
 * through the app's Api, and shown() reads the items currently in a page's list adapter. manager()
 * reaches the manager page from the chat page and waits for the four seeded replies. The tests
 * search first and then delete or edit, to check that changes made from a filtered list act on the
 * whole stored list.
 */
package com.dy120.module.im

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.api.Api
import com.dy120.module.im.ImKit.open
import com.dy120.module.im.ImKit.openChat
import com.dy120.module.im.ImKit.waitUntil
import com.dy120.module.im.page.AddQuickReplayActivity
import com.dy120.module.im.page.ModifyQuickReplayActivity
import com.dy120.module.im.page.QuickReplayManagerActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Jobs 15 and 16: manage, add and edit quick replies; fill the chat input from the panel. */
@RunWith(RobolectricTestRunner::class)
class QuickReplyTest {
    @Before
    fun logIn() = ImKit.login()

    @After
    fun stopApp() = stopKoin()

    /**
     * The replies held at the start of every test, in this order. The tests compare lists with ==,
     * so both order and content must match.
     */
    private val seed = listOf("您好，请问有什么可以帮您？", "请按时服药，注意休息。", "请上传近期的检查报告。", "如有不适请及时到医院就诊。")

    /**
     * The cast to Success makes any server failure throw here and fail the test, and data!! does
     * the same for a missing body.
     */
    private fun kept(): List<String> = (runBlocking { Api.instance.api.quickReply() } as ApiResult.Success).data.data!!

    /**
     * The adapter's element type is erased at runtime, which is why this cast is unchecked. items
     * is the list as currently displayed, so after a search it holds only the matches.
     */
    private fun shown(page: QuickReplayManagerActivity): List<String> =
        @Suppress("UNCHECKED_CAST")
        (page.findViewById<RecyclerView>(R.id.recyclerView).adapter as com.chad.library.adapter4.BaseQuickAdapter<String, *>).items

    private fun manager(): QuickReplayManagerActivity {
        openChat().findViewById<View>(R.id.llManager).performClick()
        val page = open(QuickReplayManagerActivity::class.java)
        // The page can be built before its list is filled, so this polls until the seeded replies
        // appear.
        waitUntil("the replies") { shown(page) == seed }
        return page
    }

    private fun search(page: QuickReplayManagerActivity, key: String) {
        page.findViewById<EditText>(R.id.etSearch).setText(key)
        page.findViewById<View>(R.id.tvSearch).performClick()
    }

    @Test
    fun job15_searchThenDeleteKeepsTheUnfilteredReplies() {
        val page = manager()
        // Only seed[1] contains this key, so the filtered list should hold a single row.
        search(page, "服药")
        waitUntil("the search result") { shown(page) == listOf(seed[1]) }
        ImKit.row(page.findViewById(R.id.recyclerView), 0).findViewById<View>(R.id.ivDelete).performClick()
        // Deleting takes two steps: the row's delete icon, then the confirm button in the popup.
        ImKit.tapInPopup(page, "确认")
        // seed - seed[1] drops that one entry and keeps the order, so the server must still hold
        // the other three, including the two the search had hidden.
        waitUntil("the server to keep the rest") { kept() == seed - seed[1] }
        // After the delete, the page shows the full remaining list rather than staying on the
        // search result.
        waitUntil("the full list again") { shown(page) == seed - seed[1] }
    }

    @Test
    fun job15_editWhileFilteredSavesTheWholeList() {
        val page = manager()
        // Only seed[2] contains this key.
        search(page, "报告")
        waitUntil("the search result") { shown(page) == listOf(seed[2]) }
        ImKit.row(page.findViewById(R.id.recyclerView), 0).findViewById<View>(R.id.ivEdit).performClick()
        val edit = open(ModifyQuickReplayActivity::class.java)
        assertEquals(seed[2], edit.findViewById<EditText>(R.id.etContent).text.toString())
        edit.findViewById<EditText>(R.id.etContent).setText("请上传近一个月的检查报告。")
        // The new text is 13 characters long, so the counter reads 13 against the 500 limit.
        assertEquals("13/500", edit.findViewById<TextView>(R.id.tvMaxLimit).text.toString())
        edit.findViewById<View>(R.id.btnSubmit).performClick()
        // The edited reply keeps its third position and the three replies hidden by the search are
        // still stored.
        waitUntil("the edit kept") { kept() == listOf(seed[0], seed[1], "请上传近一个月的检查报告。", seed[3]) }
    }

    @Test
    fun job16_addCountsCharactersAndSaves() {
        openChat().findViewById<View>(R.id.llAdd).performClick()
        val page = open(AddQuickReplayActivity::class.java)
        val counter = page.findViewById<TextView>(R.id.tvMaxLimit)
        val submit = page.findViewById<View>(R.id.btnSubmit)
        page.findViewById<EditText>(R.id.etContent).setText("明天记得复查")
        // Six characters typed give 6/500. Clearing the field then brings the counter back to
        // 0/500.
        assertEquals("6/500", counter.text.toString())
        page.findViewById<EditText>(R.id.etContent).setText("")
        assertEquals("0/500", counter.text.toString())
        page.findViewById<EditText>(R.id.etContent).setText("明天记得复查")
        submit.performClick()
        ImKit.waitToast("添加成功")
        // The new reply is stored at the front, ahead of the seeded four.
        assertEquals(listOf("明天记得复查") + seed, kept())
        waitUntil("the page to close") { page.isFinishing }
    }

    @Test
    fun job16_tappingAReplyFillsTheChatInput() {
        val chat = openChat()
        val panel = chat.findViewById<RecyclerView>(R.id.rvQuickReplay)
        // The chat page's own panel loads the same seeded list.
        waitUntil("the replies in the panel") { (panel.adapter as com.chad.library.adapter4.BaseQuickAdapter<*, *>).items == seed }
        ImKit.row(panel, 1).performClick()
        // Tapping row 1 puts that reply's text into the chat input field.
        assertEquals(seed[1], chat.findViewById<EditText>(R.id.et_uikit_input).text.toString())
    }

    @Test
    fun rule_serverRefusesBlankTooLongAndDuplicateReplies() {
        fun add(text: String) = runBlocking { Api.instance.api.addQuickReplay(com.dy120.module.entity.im.AddQuickReplayReq(text)) }
        assertTrue(add("  ") is ApiResult.Failure)
        assertTrue(add("字".repeat(501)) is ApiResult.Failure)
        assertTrue(add(seed[0]) is ApiResult.Failure)
        assertTrue(add("字".repeat(500)) is ApiResult.Success)
        assertEquals(5, kept().size)
        assertFalse(kept().contains("  "))
    }
}
