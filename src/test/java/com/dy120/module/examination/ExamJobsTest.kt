/*
 * Runs the exam-ordering jobs: a page opened from a consultation's chat or for an admission, items
 * put into a cart from the common list, templates or earlier orders, the cart's count, total and
 * popup, the diagnosis an order needs, and submitting or saving as a template. The helpers read
 * the cart fragment's count (0 while hidden), total and list. orders reads what the server keeps
 * for an admission. Each started page is built with ExamKit and awaited with until, and server
 * queries the back end directly.
 */
package com.dy120.module.examination

import android.view.View
import android.widget.EditText
import com.dy120.module.entity.examination.QueryMedicalOrderDetailsReq
import com.dy120.module.entity.examination.TemplateListReq
import com.dy120.module.examination.ExamKit.fragment
import com.dy120.module.examination.ExamKit.rowTexts
import com.dy120.module.examination.ExamKit.server
import com.dy120.module.examination.ExamKit.tapIn
import com.dy120.module.examination.ExamKit.tapInPopup
import com.dy120.module.examination.ExamKit.until
import com.dy120.module.examination.ExamKit.waitToast
import com.dy120.module.examination.page.CartFragment
import com.dy120.module.examination.page.ConfirmMedicalAdviceActivity
import com.dy120.module.examination.page.ExamCommonFragment
import com.dy120.module.examination.page.ExamHistoryFragment
import com.dy120.module.examination.page.ExamTemplateFragment
import com.dy120.module.examination.page.ExaminationActivity
import com.dy120.module.examination.page.MedicalAdviceDetailActivity
import com.dy120.module.emr.page.EMRDetailActivity
import com.dy120.module.im.ImKit
import com.dy120.module.prescription.PresTesting
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Jobs 1-7, 9, 10: ordering exams for a consultation from its chat, or for a visit from its route, to the submitted order. */
@RunWith(RobolectricTestRunner::class)
class ExamJobsTest {
    @Before
    fun login() = ExamKit.login()

    @After
    fun stopApp() = stopKoin()

    private fun cart(page: ExaminationActivity) = fragment<CartFragment>(page)
    /**
     * The count view is hidden while the cart is empty, so a hidden count reads as 0.
     */
    private fun count(page: ExaminationActivity) = cart(page).mBinding.tvCount.let { if (it.visibility == View.VISIBLE) it.text.toString() else "0" }
    private fun price(page: ExaminationActivity) = cart(page).mBinding.tvPrice.text.toString()
    /**
     * Waits until the common list holds more than one row before returning it.
     */
    private fun common(page: ExaminationActivity) =
        fragment<ExamCommonFragment>(page).mBinding.recyclerView.also { list -> until("common items") { (list.adapter?.itemCount ?: 0) > 1 }; Unit }

    /**
     * Reads the order items the server keeps for an admission.
     */
    private fun orders(admId: String) = server { queryMedicalOrderDetail(QueryMedicalOrderDetailsReq(admId)) }.orderItems!!

    @Test
    fun job1_fromTheChatOnceItsRecordIsSignedTheConsultationIsDiagnosedOrderedAndItsCardOpensTheRecord() {
        // Opens a consultation chat, gives it a signed record, then opens exams from its menu.
        ImKit.login()
        val chat = ImKit.openChat()
        ImKit.signedRecord(chat)
        ImKit.tapMenu(chat, "检验检查")
        val page = ExamKit.build<ExaminationActivity>(ExamKit.started())
        // The consultation has no western diagnosis yet; making one goes through the diagnosis
        // page and comes back as name followed by the note in brackets.
        until("no diagnosis") { page.mBinding.diagnosisText.text.toString() == "当前问诊记录无西医诊断" }
        page.mBinding.makeDiagnosisButton.performClick()
        PresTesting.diagnose(ExamKit.build(ExamKit.started()), "原发性高血压", "血压偏高")
        until("the diagnosis") { page.mBinding.diagnosisText.text.toString() == "原发性高血压(血压偏高)" }
        // With a diagnosis set, the make-diagnosis button hides.
        assertEquals(View.GONE, page.mBinding.makeDiagnosisButton.visibility)

        tapIn(common(page), 0, R.id.ivAdd)
        // Confirm is pressed only once the cart knows of the diagnosis, so it goes to the confirm
        // page rather than asking for one as in job6.
        until("diagnosed") { count(page) == "1" && cart(page).mHasDiagnose }
        cart(page).mBinding.btnConfirm.performClick()
        val confirm = ExamKit.build<ConfirmMedicalAdviceActivity>(ExamKit.started())
        until("patient") { confirm.mBinding.tvPatientName.text.toString() == "李华" }
        confirm.mBinding.btnSubmit.performClick()
        until("exam page closed") { page.isFinishing }
        // Submitting closes the exam page, and the server keeps the one ordered item.
        assertEquals(listOf("血常规"), orders(ImKit.ADM).map { it.arcimName })

        // The order's card in the chat opens its orders, whose 病历 is the consultation's signed record.
        val again = ImKit.openChat()
        // The last card of that business code in the reopened chat is the one just sent.
        val card = ImKit.items(again).indexOfLast { it.customData?.businessCode == "arc" }
        ImKit.row(ImKit.chatList(again), card).performClick()
        val detail = ExamKit.build<MedicalAdviceDetailActivity>(ExamKit.started())
        until("orders") { detail.mBinding.tvAmountCount.text.toString() == "1" }
        until("patient") { detail.mBinding.tvPatientName.text.toString() == "李华" }
        // The record button starts the EMR detail for the consultation's admission.
        detail.mBinding.btnMedicalRecord.performClick()
        val emr = ExamKit.started()
        assertEquals(EMRDetailActivity::class.java.name, emr.component!!.className)
        assertEquals(ImKit.ADM, emr.getStringExtra("adm_id"))
    }

    @Test
    fun jobs2and6_commonItemsGoToTheCartWhoseBarCountsAndTotals() {
        val page = ExamKit.openExam("ADM5003")
        val list = common(page)
        // Empty texts from unset views are dropped; the row shows name, price per time and
        // specimen.
        assertEquals(setOf("血常规", "¥20.00/次", "标本：静脉血"), rowTexts(list, 0).filter { it.isNotEmpty() }.toSet())
        // The cart starts empty, totalling zero, with confirm disabled.
        until("empty cart") { price(page) == "¥0.00" }
        assertEquals("0", count(page))
        assertFalse(cart(page).mBinding.btnConfirm.isEnabled)

        tapIn(list, 0, R.id.ivAdd) // 血常规 20.00
        tapIn(list, 2, R.id.ivAdd) // 肝功能 60.00, its default specimen
        tapIn(list, 0, R.id.ivAdd) // 血常规 again: amount 2
        until("three in the cart") { count(page) == "3" }
        // Total: 2 × 20.00 + 60.00 = 100.00 over a count of three.
        assertEquals("¥100.00", price(page))
        assertTrue(cart(page).mBinding.btnConfirm.isEnabled)
        // Adding an item again raises its amount rather than adding a row, and rows keep the order
        // they were first added in.
        assertEquals(listOf("血常规" to 2, "肝功能" to 1), cart(page).mViewModel.shoppingCart.value!!.map { it.arcimName to it.amount })

        tapIn(list, 1, R.id.ivAdd) // 心电图: at most one
        tapIn(list, 1, R.id.ivAdd)
        // The second add of an item limited to one is refused with a toast, so the count goes from
        // 3 to 4, not 5.
        waitToast("该医嘱数量不能大于1")
        assertEquals("4", count(page))
    }

    @Test
    fun job5_anItemWithoutADefaultSpecimenAsksForOne() {
        val page = ExamKit.openExam("ADM5003")
        tapIn(common(page), 3, R.id.ivAdd) // 血脂四项: 血清 or 血浆
        // Confirming the specimen popup with nothing picked keeps it open and adds nothing.
        tapInPopup(page, "确定") // nothing picked: stays
        assertEquals("0", count(page))
        tapInPopup(page, "血浆")
        tapInPopup(page, "确定")
        until("added") { count(page) == "1" }
        // The picked specimen is stored on the cart item.
        assertEquals("血浆", cart(page).mViewModel.shoppingCart.value!![0].specimenName)
    }

    @Test
    fun job6_withoutADiagnosisConfirmAsksForOne() {
        val page = ExamKit.openExam("ADM5001")
        until("no diagnosis") { page.mBinding.makeDiagnosisButton.visibility == View.VISIBLE }
        tapIn(common(page), 0, R.id.ivAdd)
        until("added") { count(page) == "1" }
        cart(page).mBinding.btnConfirm.performClick()
        // Without a diagnosis, confirm asks whether to make one; accepting starts a page carrying
        // the admission id.
        assertTrue(ExamKit.texts(ExamKit.popup(page)!!).contains("当前问诊记录未下诊断，确定现在去下诊断？"))
        tapInPopup(page, "确认")
        assertTrue(ExamKit.carries(ExamKit.started(), "ADM5001"))
    }

    @Test
    fun job7_theCartPopupChangesAmountsRemovesAtOneAndClears() {
        val page = ExamKit.openExam("ADM5003")
        val list = common(page)
        tapIn(list, 0, R.id.ivAdd)
        tapIn(list, 4, R.id.ivAdd) // 空腹血糖 8.50
        until("two") { count(page) == "2" }
        cart(page).mBinding.ivCart.performClick()
        // until returns the block's value once it is non-null: here the list inside the cart
        // popup.
        val popupList = until("cart popup") { ExamKit.popup(page)?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView) }
        assertEquals("血常规", rowTexts(popupList, 0)[0])
        tapIn(popupList, 0, R.id.ivAdd)
        until("血常规 x2") { count(page) == "3" }
        // Total: 2 × 20.00 + 8.50 = 48.50.
        assertEquals("¥48.50", price(page))
        // Reducing an item at amount 1 removes it from the cart.
        tapIn(popupList, 1, R.id.ivReduce) // 空腹血糖 at 1: removed
        until("removed") { count(page) == "2" }
        assertEquals(listOf("血常规"), cart(page).mViewModel.shoppingCart.value!!.map { it.arcimName })
        // Clear-all empties the cart: count 0 and total 0.00.
        ExamKit.popup(page)!!.findViewById<View>(R.id.llDeleteAll).performClick()
        until("cleared") { count(page) == "0" }
        assertEquals("¥0.00", price(page))
    }

    @Test
    fun jobs3and4_templatesAndEarlierOrdersAreAddedWholeOrOneByOne() {
        val page = ExamKit.openExam("ADM5003")
        page.mBinding.templateRadio.performClick()
        val templates = fragment<ExamTemplateFragment>(page).mBinding.recyclerView
        until("templates") { (templates.adapter?.itemCount ?: 0) > 0 && rowTexts(templates, 0).contains("胸痛筛查") }
        assertTrue(rowTexts(templates, 0).contains("¥125.00")) // 心电图 30.00 + 心肌酶谱 95.00
        // Adding a template adds both of its items at once.
        tapIn(templates, 0, R.id.ivAdd)
        until("template added") { count(page) == "2" }
        assertEquals("¥125.00", price(page))

        page.mBinding.historyRadio.performClick()
        val history = fragment<ExamHistoryFragment>(page).mBinding.recyclerView
        until("history") { (history.adapter?.itemCount ?: 0) > 0 && rowTexts(history, 0).any { "张明" in it } }
        tapIn(history, 0, R.id.ivAdd) // 血常规, 心电图 (already there, at most one: skipped), 肝功能
        waitToast("该医嘱数量不能大于1")
        // The toast comes for the duplicate while the other two are added: 2 + 2 = 4 items, 125.00
        // + 20.00 + 60.00 = 205.00.
        until("the rest added") { count(page) == "4" }
        assertEquals("¥205.00", price(page))
        // Cart order: the template's items first, then the earlier order's items in their own
        // order.
        assertEquals(listOf("心电图", "心肌酶谱", "血常规", "肝功能"), cart(page).mViewModel.shoppingCart.value!!.map { it.arcimName })
    }

    @Test
    fun jobs9and10_confirmSubmitsTheOrderAndSavesItAsATemplate() {
        val page = ExamKit.openExam("ADM5003")
        val list = common(page)
        tapIn(list, 0, R.id.ivAdd)
        tapIn(list, 1, R.id.ivAdd)
        until("two") { count(page) == "2" }
        until("diagnosed") { cart(page).mHasDiagnose }
        cart(page).mBinding.btnConfirm.performClick()
        val confirm = ExamKit.build<ConfirmMedicalAdviceActivity>(ExamKit.started())
        until("patient") { confirm.mBinding.tvPatientName.text.toString() == "李华" }
        // The confirm page shows the admission's existing diagnosis and the cart items in order,
        // and a remark is typed on the first.
        assertEquals("原发性高血压(血压控制不佳)", confirm.mBinding.tvDiagnosis.text.toString())
        assertEquals("血常规", rowTexts(confirm.mBinding.recyclerView, 0)[0])
        ExamKit.row(confirm.mBinding.recyclerView, 0).findViewById<EditText>(R.id.etRemark).setText("空腹")

        confirm.mBinding.btnSaveTemplate.performClick()
        tapInPopup(confirm, "确认") // blank name: ignored
        ExamKit.all(ExamKit.popup(confirm)!!).filterIsInstance<EditText>().first().setText("高血压复查")
        tapInPopup(confirm, "确认")
        waitToast("存为模板成功")
        // The server's template list now holds the new template with both items in cart order.
        val kept = server { getExamTemplate(TemplateListReq(1)) }.first { it.templateName == "高血压复查" }
        assertEquals(listOf("血常规", "心电图"), kept.orders!!.map { it.arcimName })

        confirm.mBinding.btnSubmit.performClick()
        until("submitted") { confirm.isFinishing }
        val rows = orders("ADM5003")
        // Two new rows bring the admission to five orders; the last two are the new ones, each
        // with item status 1.
        assertEquals(5, rows.size)
        assertEquals(listOf("血常规" to 1, "心电图" to 1), rows.takeLast(2).map { it.arcimName to it.itemStatus })
        // Submitting also closes the exam page behind the confirm page.
        until("exam page closed") { page.isFinishing }
    }
}
