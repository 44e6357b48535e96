/*
 * Robolectric tests that drive the consultation chat as the logged-in doctor and check what its
 * taps start. Each test opens the chat in one of two ways: by its route through ImKit.openChat, or
 * from the home 待处理 list through ImKit.chatFromList. The test then clicks a header menu, a message
 * card or an image, and reads the resulting intent with ImKit.started. The intent's component and
 * extras are compared against the view model's consultation record or fixed ids of the data. Login
 * runs before each test; after it, the pages are closed and Koin is stopped, so no test inherits
 * another's pages or Koin context.
 */
package com.dy120.module.im

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.dy120.module.common.api.Api
import com.dy120.module.diagnosis.page.MakeDiagnosisActivity
import com.dy120.module.entity.diagnosis.DiagnoseListReq
import com.dy120.module.examination.page.ExaminationActivity
import com.dy120.module.prescription.PresTesting
import com.dy120.module.home.HomeKit
import com.dy120.module.im.ImKit.ADM
import com.dy120.module.im.ImKit.items
import com.dy120.module.im.ImKit.openChat
import com.dy120.module.im.ImKit.waitUntil
import com.dy120.module.im.page.ChatC2CActivity
import com.dy120.module.im.vm.IMVm
import com.dy120.module.im.widget.DiagnosisDetailPopup
import com.dy120.module.prescription.page.WesternMedicineActivity
import com.lxj.xpopup.core.BasePopupView
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Jobs 9 (image preview), 13, 14, 19 and 20 of the consultation chat. */
@RunWith(RobolectricTestRunner::class)
class ChatMoreJobsTest {
    @Before
    fun logIn() = ImKit.login()

    @After
    fun stopApp() {
        HomeKit.close()
        stopKoin()
    }

    private fun vm(page: ChatC2CActivity): IMVm = page.mViewModel

    /**
     * Returns the loaded record at once; otherwise it polls until the view model holds one and
     * reads it again, so the `!!` only runs after the wait has seen a non-null value.
     */
    private fun record(page: ChatC2CActivity) =
        vm(page).medicalRecord.value ?: run {
            waitUntil("the consultation record") { vm(page).medicalRecord.value != null }
            vm(page).medicalRecord.value!!
        }

    /** The route a started intent came from (TheRouter keeps the path on it) or its page. */
    private fun describe(i: Intent) = "${i.component?.className} ${i.extras?.keySet()?.associateWith { i.extras?.get(it) }}"

    /**
     * The `!!` makes an intent without an explicit component fail here rather than yield a null
     * name.
     */
    private fun pageOf(i: Intent) = i.component!!.className

    @Test
    fun job13_patientHeaderOpensPatientInfo() {
        val page = openChat()
        val rec = record(page)
        page.findViewById<View>(R.id.flPatientInfo).performClick()
        val i = ImKit.started()
        // Only the simple class name is compared, so the page's package does not matter;
        // describe(i) is just the failure message, listing the component and every extra.
        assertEquals(describe(i), "PatientInfoActivity", pageOf(i).substringAfterLast('.'))
        assertEquals(rec.doctorId, i.getStringExtra("doctorId"))
        assertEquals(rec.organId, i.getStringExtra("organId"))
        assertEquals(rec.patientId, i.getStringExtra("patientId"))
        // Besides matching the record, the id must be the fixed patient behind the default
        // consultation ADM and card CARD.
        assertEquals("50001", i.getStringExtra("patientId"))
    }

    @Test
    fun job14_theRecordIsWrittenAndSignedFromTheChatWhoseMenusThenOpenTheirPages() {
        // From the app's own list: home, 待处理, the patient's consultation.
        val page = ImKit.chatFromList()
        // The shadow application queues started intents; nextStartedActivity removes and returns
        // the oldest, or null when none is queued.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Opened from the list, the chat receives adm_id inside a "bundle" extra rather than as a
        // top-level extra.
        assertEquals(ADM, page.intent.getBundleExtra("bundle")!!.getString("adm_id"))
        assertEquals(0, record(page).medicalRecordStatus)

        // Unsigned: diagnose, exam and prescribe only toast.
        for (menu in listOf("下诊断", "检验检查", "开处方")) {
            // tapMenu clears the queue of started intents before tapping, so the null checked
            // below means this tap itself started nothing.
            ImKit.tapMenu(page, menu)
            ImKit.waitToast("请先确认电子病历")
            assertEquals(null, app.nextStartedActivity)
        }

        // 电子病历: written and saved, then signed once the stamp is set on the CA page (the
        // seeded doctor has none on this device yet).
        ImKit.writeRecord(page)
        // The first signing attempt is expected to end in the missing-stamp toast; only after
        // caStamp sets the certificate and stamp does the second attempt get the default success
        // toast.
        ImKit.signRecord(page, "您还未设置签章")
        ImKit.caStamp(page)
        ImKit.signRecord(page)
        // Status 0 is the unsigned record and 1 the signed one; the menus below only open their
        // pages once the view model holds status 1.
        waitUntil("the signed record") { vm(page).medicalRecord.value?.medicalRecordStatus == 1 }

        // Signed: diagnose, exam and prescribe open their pages for the consultation.
        for ((menu, opens) in listOf("下诊断" to MakeDiagnosisActivity::class.java, "检验检查" to ExaminationActivity::class.java,
                "开处方" to WesternMedicineActivity::class.java)) {
            ImKit.tapMenu(page, menu)
            val i = ImKit.started()
            assertEquals(describe(i), opens.name, pageOf(i))
            // Unlike the chat's own intent, the pages started from the menus carry adm_id as a
            // top-level extra.
            assertEquals(ADM, i.getStringExtra("adm_id"))
        }
    }

    @Test
    fun job19_cardTapsOpenOrderAdviceEPresAndEmr() {
        // Patient 50002's card holds yesterday's visit ADM5002 (prescription, urine test, record)
        // and the order of today's consultation.
        val page = openChat("A70002", "C50002")
        val rec = record(page)
        // Taps the first message whose businessCode equals code and returns the intent it started;
        // the queue is cleared first so an earlier tap's intent cannot be returned.
        fun tapCard(code: String): Intent {
            val pos = items(page).indexOfFirst { it.customData?.businessCode == code }
            assert(pos >= 0) { "no $code card in ${items(page).map { it.customData?.businessCode }}" }
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
            ImKit.row(ImKit.chatList(page), pos).performClick()
            return ImKit.started()
        }
        val order = tapCard("order")
        assertEquals(describe(order), "A70002", order.getStringExtra("adm_id"))
        assertEquals(rec.patientId, order.getStringExtra("patientId"))
        val advice = tapCard("arc")
        assertEquals(describe(advice), "ADM5002", advice.getStringExtra("adm_id"))
        // The default of -1 makes a missing status extra fail, since a record status is 0 or 1.
        assertEquals(rec.medicalRecordStatus, advice.getIntExtra("status", -1))
        val pres = tapCard("doctor_obtain_drug")
        assertEquals(describe(pres), "MOS1005", pres.getStringExtra("id"))
        // The record of an unsigned consultation opens in the editor.
        val emr = tapCard("suc_medical")
        assertEquals(describe(emr), "ADM5002", emr.getStringExtra("adm_id"))
        // The editor opens for this card because the consultation's record is still unsigned (see
        // the comment above).
        assertEquals(true, pageOf(emr).contains("Edit"))
    }

    @Test
    fun job20_aSavedDiagnosisPostsItsCardWhoseTapOpensTheSheet() {
        // From the list: the consultation's record signed, a diagnosis saved through 下诊断.
        val first = ImKit.chatFromList()
        // The record has to be signed first: while unsigned, 下诊断 only toasts and starts no page,
        // as job14 shows.
        ImKit.signedRecord(first)
        ImKit.tapMenu(first, "下诊断")
        PresTesting.diagnose(PresTesting.opened(MakeDiagnosisActivity::class.java), "原发性高血压", "血压偏高，继续监测")

        // The chat left and opened again from the list (its history from the server): the card
        // opens the sheet of the diagnosis.
        HomeKit.close()
        val chat = ImKit.chatFromList()
        // indexOfLast picks the newest diagnosis card, in case the server history holds earlier
        // ones.
        val card = items(chat).indexOfLast { it.customData?.businessCode == "doctor_diagnosis" }
        assertTrue("the diagnosis card", card >= 0)
        val row = ImKit.row(ImKit.chatList(chat), card)
        assertTrue(row.findViewById<TextView>(R.id.tvResult).text.endsWith("原发性高血压(血压偏高，继续监测)"))
        // Each call taps the card again, then polls the chat's first fragment for a resumed
        // DiagnosisDetailPopup child; the sheet is a dialog fragment, so it lives in the child
        // fragment manager.
        fun sheet(): DiagnosisDetailPopup {
            ImKit.row(ImKit.chatList(chat), card).findViewById<View>(R.id.llDoctorDiagnosis).performClick()
            val frag = chat.supportFragmentManager.fragments.first()
            return HomeKit.until("the sheet") { frag.childFragmentManager.fragments.firstOrNull { it is DiagnosisDetailPopup && it.isResumed } } as DiagnosisDetailPopup
        }
        fun rowOf(s: DiagnosisDetailPopup) = ImKit.row(s.requireView().findViewById(R.id.recyclerView), 0)

        // 继续下诊断 opens the diagnosis page on it.
        var s = sheet()
        assertTrue(ImKit.texts(rowOf(s)).containsAll(listOf("原发性高血压", "血压偏高，继续监测")))
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        s.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        val next = ImKit.started()
        assertEquals(describe(next), MakeDiagnosisActivity::class.java.name, pageOf(next))
        assertEquals(ADM, next.getStringExtra("adm_id"))
        // The sheet must be detached before sheet() is called again, otherwise the old,
        // still-added instance could be found.
        waitUntil("the sheet closed") { !s.isAdded }

        // Its delete, confirmed over the sheet, removes the diagnosis.
        s = sheet()
        rowOf(s).findViewById<View>(R.id.llDelete).performClick()
        // The confirm popup is searched in the sheet's dialog window, because it is shown over
        // that dialog and not in the activity's window.
        PresTesting.tapText(HomeKit.until("the confirm over the sheet") {
            ImKit.all(s.requireDialog().window!!.decorView).firstOrNull { it is BasePopupView } }, "确认")
        ImKit.waitToast("删除诊断成功")
        // Reads the diagnoses of ADM straight from the back-end; an empty list proves the delete
        // reached the server.
        assertEquals(emptyList<Any>(), PresTesting.data { Api.instance.api.queryDiagnoseList(DiagnoseListReq(ADM, 1)) })
    }

    @Test
    fun job9_tappingAnImageOpensThePreview() {
        val page = openChat()
        val before = items(page).size
        val file = File.createTempFile("xray", ".png").apply { writeBytes(ByteArray(64)) }
        // patientSends tags the message with busiId ADM and cardId CARD, so the chat opened above
        // shows it as this consultation's message.
        ImKit.patientSends(V2TIMManager.getMessageManager().createImageMessage(file.absolutePath))
        waitUntil("the image") { items(page).size == before + 1 }
        val row = ImKit.row(ImKit.chatList(page), items(page).size - 1)
        row.findViewById<View>(R.id.ivReceiverMsg).performClick()
        val i = ImKit.started()
        val b = i.getBundleExtra("bundle")
        assertNotNull(describe(i), b)
        // The path is accepted anywhere in the bundle or in the other extras, since only its
        // presence is checked.
        assertEquals(true, b.toString().contains(file.absolutePath) || describe(i).contains(file.absolutePath))
    }
}
