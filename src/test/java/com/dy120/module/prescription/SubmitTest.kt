/*
 * Tests confirming, submitting and signing a prescription, and editing or deleting drug templates,
 * each checked against what the server then keeps. Each test logs in first and stops Koin after.
 * The prescription tests reach the confirm page through PresTesting.confirmPage or the cart's
 * submit, and sign with the CA state that caReady or the chat's flow sets up; confirmation counts
 * only once the page finishes, within a longer ten-second wait. The helpers read templates and
 * ADM5003's prescriptions straight from the server through the app's own Api, so a check does not
 * rest on what the screens show.
 */
package com.dy120.module.prescription

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dy120.module.common.api.Api
import com.dy120.module.entity.diagnosis.QueryUpdatePresListReq
import com.dy120.module.diagnosis.page.MakeDiagnosisActivity
import com.dy120.module.im.ImKit
import com.dy120.module.im.page.ChatC2CActivity
import com.dy120.module.entity.prescribe.MedicineTemplateRes
import com.dy120.module.entity.prescribe.TemplateMedicinesReq
import com.dy120.module.prescription.PresTesting.caReady
import com.dy120.module.prescription.PresTesting.data
import com.dy120.module.prescription.PresTesting.diagnose
import com.dy120.module.prescription.PresTesting.login
import com.dy120.module.prescription.PresTesting.opened
import com.dy120.module.prescription.PresTesting.pick
import com.dy120.module.prescription.PresTesting.prescribing
import com.dy120.module.prescription.PresTesting.rowWith
import com.dy120.module.prescription.PresTesting.shownPopup
import com.dy120.module.prescription.PresTesting.tabList
import com.dy120.module.prescription.PresTesting.tap
import com.dy120.module.prescription.PresTesting.tapText
import com.dy120.module.prescription.PresTesting.texts
import com.dy120.module.prescription.PresTesting.toast
import com.dy120.module.prescription.PresTesting.waitFor
import com.dy120.module.prescription.page.ConfirmPrescriptionActivity
import com.dy120.module.prescription.page.HistoryFragment
import com.dy120.module.prescription.page.ModifyPresTemplateActivity
import com.dy120.module.prescription.page.TemplateFragment
import com.dy120.module.prescription.page.UsageActivity
import com.dy120.module.prescription.page.WesternMedicineActivity
import com.dy120.module.prescription.page.adapter.HistoryAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Confirming, submitting and signing a prescription; editing a drug template. */
@RunWith(RobolectricTestRunner::class)
class SubmitTest {

    @Before
    fun setUp() = login()

    @After
    fun stopApp() = stopKoin()

    /**
     * The template tab's list, opened by tapping its tab.
     */
    private fun templates(page: WesternMedicineActivity) = tabList<TemplateFragment>(page, page.mBinding.rbTemplate)

    /**
     * The templates the server keeps for the organ, read through the app's own Api.
     */
    private fun serverTemplates() = data { Api.instance.api.queryMedicinesTemplate(TemplateMedicinesReq(1, "", 3).apply { organCode = PresTesting.ORGAN }) }!!

    /**
     * The prescriptions the server keeps for ADM5003.
     */
    private fun prescriptions() = data { Api.instance.api.queryUpdatePresList(QueryUpdatePresListReq("ADM5003")) }!!

    @Test
    fun fromTheChatTheConsultationIsDiagnosedPrescribedSignedAndBackInItsChat() {
        // The chat of the consultation is signed first, then its menu gives the diagnosis and the
        // prescribing page in that order.
        ImKit.login()
        val chat = ImKit.openChat()
        ImKit.signedRecord(chat)
        ImKit.tapMenu(chat, "下诊断")
        diagnose(opened(MakeDiagnosisActivity::class.java), "原发性高血压", "血压偏高")
        ImKit.tapMenu(chat, "开处方")
        val page = opened(WesternMedicineActivity::class.java)
        val confirm = PresTesting.confirmPage(page, "高血压常用方")
        val b = confirm.mBinding
        assertTrue(waitFor { b.tvPatientName.text.toString() == "李华" })
        // Two drugs of 高血压常用方, one box each: ¥25.80 + ¥32.50 = ¥58.30.
        assertEquals("2" to "58.30", b.tvTotalNum.text.toString() to b.tvTotalPrice.text.toString())
        b.etRemark.setText("饭后服用")
        assertEquals("4/50", b.tvInputLimitNum.text.toString())

        b.tvConfirm.performClick()
        // Submitting and signing may take longer than the default wait, so it gets ten seconds.
        assertTrue(waitFor(10_000) { confirm.isFinishing })
        assertEquals("签章成功,请等待后台数据同步", toast("签章成功,请等待后台数据同步"))
        // After the confirm page, the prescribing page closes too.
        assertTrue(waitFor { page.isFinishing })
        // The chat it opens is the consultation's, with its history and the prescription's card.
        val again = ImKit.open(ChatC2CActivity::class.java)
        assertEquals(ImKit.ADM, again.intent.getBundleExtra("bundle")?.getString("adm_id"))
        ImKit.waitUntil("the prescription card") { ImKit.items(again).any { it.customData?.businessCode == "doctor_obtain_drug" } }
        // No toast may say the consultation record is missing.
        assertFalse(ImKit.toasts().toString(), "问诊记录不存在" in ImKit.toasts())
        // The server keeps exactly one prescription for the consultation, awaiting payment, with
        // one box of 硝苯地平控释片.
        val kept = data { Api.instance.api.queryUpdatePresList(QueryUpdatePresListReq(ImKit.ADM)) }!!.single()
        assertEquals("待缴费", kept.itemStatusDesc)
        assertTrue(kept.rpContent!!.contains("硝苯地平控释片 30mg*7片 x1"))
    }

    @Test
    fun editedRowChangesTheTotalSentAndRowsSaveAsTemplate() {
        val confirm = PresTesting.confirmPage(prescribing(), "高血压常用方")
        val rows = confirm.mBinding.recyclerView
        rowWith(rows, "硝苯地平控释片").findViewById<View>(R.id.llEdit).performClick()
        // The row's edit starts the usage page for a result, which is built from that intent.
        val started = shadowOf(confirm).nextStartedActivityForResult
        val usage = Robolectric.buildActivity(UsageActivity::class.java, started.intent).setup().get()
        usage.mBinding.llCycle.performClick()
        pick(usage, "14天")
        assertTrue(waitFor { usage.mBinding.tvAmount.text.toString() == "2盒" })
        tap(usage.mBinding.btnConfirm)
        // The usage page's result is handed to the confirm page by hand, as Robolectric does not
        // deliver it.
        shadowOf(confirm).receiveResult(started.intent, shadowOf(usage).resultCode, shadowOf(usage).resultIntent)
        // Fourteen days make two boxes: 25.80 + 2 × 32.50 = 90.80.
        assertTrue(waitFor { confirm.mBinding.tvTotalPrice.text.toString() == "90.80" })

        confirm.mBinding.llSaveTemplate.performClick()
        val input = shownPopup(confirm)
        input.findViewById<EditText>(com.dy120.module.common.R.id.etDialogContent).setText("我的降压方")
        input.findViewById<View>(com.dy120.module.common.R.id.tvDialogConfirm).performClick()
        assertEquals("保存模板成功", toast("保存模板成功"))
        // The saved template keeps the edited amount of two boxes.
        assertEquals(2, serverTemplates().first { it.templateName == "我的降压方" }.drugs!!.first { it.commonName == "硝苯地平控释片" }.amount)

        // The device needs its certificate and stamp before the prescription can be signed.
        caReady(confirm)
        confirm.mBinding.tvConfirm.performClick()
        assertTrue(waitFor(10_000) { confirm.isFinishing })
        // The signed prescription carries the two boxes.
        assertTrue(prescriptions().first().rpContent!!.contains("硝苯地平控释片 30mg*7片 x2"))
    }

    @Test
    fun refusedPrescriptionShowsTheServersReasonAndStays() {
        val page = prescribing()
        val rv = tabList<HistoryFragment>(page, page.mBinding.rbHistory)
        val i = (rv.adapter as HistoryAdapter).items.indexOfFirst { h -> h.drugs!!.any { it.commonName == "缬沙坦胶囊" } }
        // The past prescription with 缬沙坦胶囊 is re-added to the cart.
        PresTesting.row(rv, i).findViewById<View>(R.id.tvAddAll).performClick()
        val submit = page.mCartFragment!!.mBinding.btnSubmit
        // As PresTesting.confirmPage: 去提交 once the cart knows the visit's diagnosis.
        assertTrue(waitFor { submit.isEnabled && page.mCartFragment!!.mHasDiagnose })
        tap(submit)
        val confirm = opened(ConfirmPrescriptionActivity::class.java)
        confirm.mBinding.tvConfirm.performClick()
        // The server refuses it, as 缬沙坦胶囊 reaches seven days without a reason, and its message
        // shows as a toast.
        assertEquals("缬沙坦胶囊用药天数达到7天，请选择用药事由", toast("缬沙坦胶囊用药天数达到7天，请选择用药事由"))
        assertFalse(confirm.isFinishing)
        // The visit's list holds three prescriptions after the refusal, and the confirm page stays
        // open.
        assertEquals(3, prescriptions().size)
    }

    @Test
    fun editedTemplateIsSavedInPlaceAndDeleted() {
        val page = prescribing()
        rowWith(templates(page), "冠心病二级预防").findViewById<View>(R.id.llEditTemplate).performClick()
        val edit = opened(ModifyPresTemplateActivity::class.java)
        rowWith(edit.mBinding.recyclerView, "美托洛尔缓释片").findViewById<View>(R.id.llDelete).performClick()
        tapText(shownPopup(edit), "确认")
        // Deleting one drug, after its confirmation, leaves two of the three.
        assertEquals("2", edit.mBinding.tvCount.text.toString())
        edit.mBinding.ivEditTemplateName.performClick()
        val input = shownPopup(edit)
        input.findViewById<EditText>(com.dy120.module.common.R.id.etDialogContent).setText("冠心病预防")
        input.findViewById<View>(com.dy120.module.common.R.id.tvDialogConfirm).performClick()
        edit.mBinding.tvSave.performClick()
        assertTrue(waitFor { edit.isFinishing })

        val kept = serverTemplates()
        // The edited template is saved under its new name, with no copy left under the old one.
        assertEquals(listOf("上呼吸道感染", "心绞痛发作", "高血压常用方", "冠心病预防").sorted(), kept.map { it.templateName!! }.sorted())
        assertEquals(listOf("阿司匹林肠溶片", "瑞舒伐他汀钙片"), kept.first { it.templateName == "冠心病预防" }.drugs!!.map { it.commonName })

        // A second editor is built straight from the server's 心绞痛发作 template and the visit.
        val intent = Intent(RuntimeEnvironment.getApplication(), ModifyPresTemplateActivity::class.java)
            .putExtra("data", kept.first { it.templateName == "心绞痛发作" }).putExtra("adm_id", "ADM5003")
        val other = Robolectric.buildActivity(ModifyPresTemplateActivity::class.java, intent).setup().get()
        other.mBinding.tvDelete.performClick()
        val ask = shownPopup(other)
        assertTrue(texts(ask).contains("确认删除【心绞痛发作】模板？"))
        tapText(ask, "确认")
        assertTrue(waitFor { other.isFinishing })
        // After the confirmed delete the server no longer has the template.
        assertFalse(serverTemplates().any { it.templateName == "心绞痛发作" })
    }

    @Test
    fun templateWithoutNameIsNotSaved() {
        val drug = serverTemplates().first().drugs!!
        // The template passed in carries the first server template's drugs but no name.
        val intent = Intent(RuntimeEnvironment.getApplication(), ModifyPresTemplateActivity::class.java)
            .putExtra("data", MedicineTemplateRes(null, null, null, "1", "8001", null, 1, null, drug))
        val edit = Robolectric.buildActivity(ModifyPresTemplateActivity::class.java, intent).setup().get()
        edit.mBinding.tvSave.performClick()
        assertEquals("请输入模版名称", toast("请输入模版名称"))
        // Saving stops at the name check with a toast, and the page stays open.
        assertFalse(edit.isFinishing)
    }
}
