package com.dy120.module.im

import android.content.Intent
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
import com.dy120.module.im.ImKit.openChat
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Jobs 11, 12 and 17: the consultation's actions (extend, end) and recommending a doctor. */
@RunWith(RobolectricTestRunner::class)
class ConsultationTest {
    @Before
    fun logIn() = ImKit.login()

    @After
    fun stopApp() = stopKoin()

    private fun delay(): DocDelayEntity =
        (runBlocking { Api.instance.api.queryDelayInfo(UpdateAdmReq(ADM)) } as ApiResult.Success).data.data!!

    @Test
    fun job11_12_extendThenEndTheConsultation() {
        val page = openChat()
        val before = delay()
        waitUntil("the actions") { ImKit.texts(page.findViewById(R.id.tvOverageMsg)).isNotEmpty() }
        page.findViewById<View>(R.id.llOrderState).performClick()
        ImKit.tapInPopup(page, "延长问诊")
        var popup: View? = null
        waitUntil("the extend popup") { ImKit.popup(page)?.findViewById<SeekBar>(R.id.seekbar1)?.also { popup = ImKit.popup(page) } != null }
        popup!!.findViewById<SeekBar>(R.id.seekbar1).progress = 2
        popup!!.findViewById<SeekBar>(R.id.seekbar2).progress = 5
        popup!!.findViewById<View>(R.id.tv_confirm).performClick()
        ImKit.waitToast("延时成功")
        val after = delay()
        assertEquals(before.msgCurrent + 5, after.msgCurrent)
        assertEquals(1, after.timeDelayCurrent)
        assertTrue(after.timeCurrent >= before.timeCurrent + 2 * 3_600_000L - 60_000L)
        waitUntil("the new count") { ImKit.texts(page.findViewById(R.id.tvOverageMsg)).joinToString("") == "剩余${after.msgCurrent}条" }

        page.findViewById<View>(R.id.llOrderState).performClick()
        ImKit.tapInPopup(page, "结束问诊")
        ImKit.tapInPopup(page, "确认")
        ImKit.waitToast("结束问诊成功")
        assertEquals(0, delay().msgMax)
        assertEquals("已结束", delay().statusDesc)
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
        openChat()
        val intent = Intent(RuntimeEnvironment.getApplication(), RecommendedDoctorActivity::class.java).putExtra("adm_id", ADM)
        val page = Robolectric.buildActivity(RecommendedDoctorActivity::class.java, intent).setup().get()
        waitUntil("the doctors") { doctors(page).size == 5 }
        return page
    }

    @Test
    fun job17_recommendsThePickedDoctor() {
        val page = recommendPage()
        page.findViewById<View>(R.id.btnSubmit).performClick()
        ImKit.settle()
        assertTrue(!page.isFinishing)
        ImKit.row(page.findViewById(R.id.recyclerView), 2).findViewById<View>(R.id.ivCheck).performClick()
        page.findViewById<View>(R.id.btnSubmit).performClick()
        ImKit.waitToast("推荐医生成功")
        waitUntil("the page to close") { page.isFinishing }
        // The server keeps the recommendation as a card in the consultation's history.
        val newest = (runBlocking {
            Api.instance.api.getImMessage(GetImMessageReq(ImKit.CARD, "u").apply { pageSize = 1 })
        } as ApiResult.Success).data.data!!.single()
        assertEquals("CUSTOM", newest.msgType)
        assertTrue(newest.msgContent!!.contains(doctors(page)[2].doctorId!!))
    }

    @Test
    fun job17_aReloadDropsThePickSoNothingIsSent() {
        val page = recommendPage()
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
        assertEquals("TEXT", newest.msgType)
    }
}
