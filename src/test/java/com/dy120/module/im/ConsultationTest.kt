/*
 * Robolectric tests for the chat header's consultation actions and for recommending a doctor from
 * the chat's expand menu. Each test logs in first, and afterwards the pages are closed and Koin is
 * stopped. Results are checked in two places: in the UI, through toasts, header texts and started
 * pages, and on the back-end, by calling its API with runBlocking. The back-end calls cast the
 * result to ApiResult.Success, so a failed call ends the test with a ClassCastException. The
 * recommendation tests share recommendPage, which opens the doctor list and waits for its five
 * entries.
 */
package com.dy120.module.im

import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.api.Api
import com.dy120.module.entity.im.DocDelayEntity
import com.dy120.module.entity.im.DoctorBean
import com.dy120.module.entity.im.GetImMessageReq
import com.dy120.module.entity.im.UpdateAdmReq
import com.dy120.module.im.ImKit.ADM
import com.dy120.module.im.ImKit.chatFromList
import com.dy120.module.im.ImKit.openChat
import com.dy120.module.home.HomeKit
import com.dy120.module.im.page.DoctorIntroductionActivity
import android.widget.TextView
import com.dy120.module.im.ImKit.waitUntil
import com.dy120.module.im.page.RecommendedDoctorActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Jobs 11, 12, 17 and 18: the consultation's actions (extend, end), recommending a doctor and the doctor's profile. */
@RunWith(RobolectricTestRunner::class)
class ConsultationTest {
    @Before
    fun logIn() = ImKit.login()

    @After
    fun stopApp() {
        HomeKit.close()
        stopKoin()
    }

    /**
     * The cast and the `!!` make a failed request, or a response without data, fail the test at
     * this point.
     */
    private fun delay(): DocDelayEntity =
        (runBlocking { Api.instance.api.queryDelayInfo(UpdateAdmReq(ADM)) } as ApiResult.Success).data.data!!

    @Test
    fun job11_12_extendThenEndTheConsultation() {
        val page = chatFromList()
        val before = delay()
        // The header's remaining count appears only once the consultation's state has loaded;
        // tapping earlier could find no actions.
        waitUntil("the actions") { ImKit.texts(page.findViewById(R.id.tvOverageMsg)).isNotEmpty() }
        page.findViewById<View>(R.id.llOrderState).performClick()
        ImKit.tapInPopup(page, "延长问诊")
        var popup: View? = null
        waitUntil("the extend popup") { ImKit.popup(page)?.findViewById<SeekBar>(R.id.seekbar1)?.also { popup = ImKit.popup(page) } != null }
        // seekbar1 adds hours and seekbar2 adds messages, as the checks below read them: 2 hours
        // is 7,200,000 ms, and with one minute of slack the new end must be at least 7,140,000 ms
        // later.
        popup!!.findViewById<SeekBar>(R.id.seekbar1).progress = 2
        popup!!.findViewById<SeekBar>(R.id.seekbar2).progress = 5
        popup!!.findViewById<View>(R.id.tv_confirm).performClick()
        ImKit.waitToast("延时成功")
        ImKit.settle()
        // settle lets later work run, so that a second handling of the confirm would show a second
        // toast and fail this count.
        assertEquals(1, ImKit.toasts().count { it == "延时成功" })
        val after = delay()
        assertEquals(before.msgCurrent + 5, after.msgCurrent)
        assertEquals(1, after.timeDelayCurrent)
        assertTrue(after.timeCurrent >= before.timeCurrent + 2 * 3_600_000L - 60_000L)
        // The header must show the new count, e.g. 剩余15条 when the server reports 15 messages left.
        waitUntil("the new count") { ImKit.texts(page.findViewById(R.id.tvOverageMsg)).joinToString("") == "剩余${after.msgCurrent}条" }

        page.findViewById<View>(R.id.llOrderState).performClick()
        ImKit.tapInPopup(page, "结束问诊")
        ImKit.tapInPopup(page, "确认")
        ImKit.waitToast("结束问诊成功")
        // Ending the consultation sets the server's msgMax to 0 and its status to 已结束, while the
        // header shows 已完成.
        assertEquals(0, delay().msgMax)
        assertEquals("已结束", delay().statusDesc)
        waitUntil("the ended state") { page.findViewById<TextView>(R.id.tvOrderState).text.toString() == "已完成" }
        assertEquals(1, ImKit.toasts().count { it == "结束问诊成功" })
    }

    @Test
    fun job11_refundOpensTheRefundApplication() {
        val page = openChat()
        waitUntil("the actions") { ImKit.texts(page.findViewById(R.id.tvOverageMsg)).isNotEmpty() }
        page.findViewById<View>(R.id.llOrderState).performClick()
        ImKit.tapInPopup(page, "申请退款")
        val refund = ImKit.started()
        assertEquals(ADM, refund.getStringExtra("adm_id"))
        assertTrue(refund.component!!.className.contains("Refund"))
    }

    private fun doctors(page: RecommendedDoctorActivity): List<DoctorBean> =
        @Suppress("UNCHECKED_CAST")
        (page.findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseQuickAdapter<DoctorBean, *>).items

    private fun recommendPage(): RecommendedDoctorActivity {
        ImKit.tapExpandMenu(chatFromList(), "推荐医生")
        val page = ImKit.open(RecommendedDoctorActivity::class.java)
        // The list is ready only once all five seeded doctors are shown; the tests index and order
        // them against this list.
        waitUntil("the doctors") { doctors(page).size == 5 }
        return page
    }

    @Test
    fun job17_18_recommendsThePickedDoctorWhoseCardOpensTheProfile() {
        val page = recommendPage()
        // Submitting with no doctor picked must do nothing: the page stays open.
        page.findViewById<View>(R.id.btnSubmit).performClick()
        ImKit.settle()
        assertTrue(!page.isFinishing)
        val row = ImKit.row(page.findViewById(R.id.recyclerView), 2)
        assertEquals("余6", row.findViewById<TextView>(R.id.tvLaveNum).text.toString())
        row.findViewById<View>(R.id.ivCheck).performClick()
        page.findViewById<View>(R.id.btnSubmit).performClick()
        ImKit.waitToast("推荐医生成功")
        waitUntil("the page to close") { page.isFinishing }
        // The server keeps the recommendation as a card in the consultation's history.
        val newest = (runBlocking {
            Api.instance.api.getImMessage(GetImMessageReq(ImKit.CARD, "u").apply { pageSize = 1 })
        } as ApiResult.Success).data.data!!.single()
        assertEquals("CUSTOM", newest.msgType)
        assertTrue(newest.msgContent!!.contains(doctors(page)[2].doctorId!!))

        // Job 18: the card in the chat opened again shows the doctor, and its tap the profile.
        val chat = chatFromList()
        // indexOfLast takes the newest recommend card in the reopened chat's history.
        val card = ImKit.items(chat).indexOfLast { it.customData?.businessCode == "recommend" }
        ImKit.row(ImKit.chatList(chat), card).findViewById<View>(R.id.linearLayout).performClick()
        val profile = ImKit.open(DoctorIntroductionActivity::class.java)
        waitUntil("the profile") { profile.findViewById<TextView>(R.id.tvDoctorName).text.isNotEmpty() }
        assertEquals(doctors(page)[2].doctorName, profile.findViewById<TextView>(R.id.tvDoctorName).text.toString())
        assertEquals(doctors(page)[2].organName, profile.findViewById<TextView>(R.id.tvWorkHis).text.toString())
    }

    @Test
    fun job17_sortsByAnsweringSpeed() {
        val page = recommendPage()
        page.findViewById<View>(R.id.llSort).performClick()
        ImKit.tapInPopup(page, "按接诊速度")
        waitUntil("the doctors by speed") { doctors(page).map { it.doctorName } == listOf("王丽", "冯涛", "郑强", "周明", "吴芳") }
    }

    @Test
    fun job17_aReloadDropsThePickSoNothingIsSent() {
        val page = recommendPage()
        // Picks the fifth row, then reloads the list through the search; the assertions below
        // expect the pick to be lost with the reload.
        ImKit.row(page.findViewById(R.id.recyclerView), 4).findViewById<View>(R.id.ivCheck).performClick()
        page.findViewById<EditText>(R.id.etSearch).setText("周明")
        page.findViewById<View>(R.id.tvSearch).performClick()
        waitUntil("the filtered doctors") { doctors(page).map { it.doctorName } == listOf("周明") }
        page.findViewById<View>(R.id.btnSubmit).performClick()
        ImKit.settle()
        assertTrue(!page.isFinishing)
        val newest = (runBlocking {
            Api.instance.api.getImMessage(GetImMessageReq(ImKit.CARD, "u").apply { pageSize = 1 })
        } as ApiResult.Success).data.data!!.single()
        // The newest message is still plain TEXT, so no recommend card was posted by the submit.
        assertEquals("TEXT", newest.msgType)
    }
}
