package com.dy120.module.im

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.dy120.module.diagnosis.page.MakeDiagnosisActivity
import com.dy120.module.entity.diagnosis.DiagnoseBean
import com.dy120.module.examination.page.ExaminationActivity
import com.dy120.module.home.HomeKit
import com.dy120.module.home.page.HomeActivity
import com.dy120.module.home.page.MessageFragment
import com.dy120.module.home.page.PendingMessageFragment
import com.dy120.module.im.ImKit.ADM
import com.dy120.module.im.ImKit.PATIENT_IM
import com.dy120.module.im.ImKit.items
import com.dy120.module.im.ImKit.openChat
import com.dy120.module.im.ImKit.waitUntil
import com.dy120.module.im.page.ChatC2CActivity
import com.dy120.module.im.page.DoctorIntroductionActivity
import com.dy120.module.im.vm.IMVm
import com.dy120.module.im.widget.DiagnosisDetailPopup
import com.dy120.module.prescription.page.WesternMedicineActivity
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Jobs 9 (image preview), 13, 14, 18, 19 and 20 of the consultation chat. */
@RunWith(RobolectricTestRunner::class)
class ChatMoreJobsTest {
    @Before
    fun logIn() = ImKit.login()

    @After
    fun stopApp() = stopKoin()

    @After
    fun closePages() = HomeKit.close()

    private fun vm(page: ChatC2CActivity): IMVm = page.mViewModel

    private fun record(page: ChatC2CActivity) =
        vm(page).medicalRecord.value ?: run {
            waitUntil("the consultation record") { vm(page).medicalRecord.value != null }
            vm(page).medicalRecord.value!!
        }

    /** The route a started intent came from (TheRouter keeps the path on it) or its page. */
    private fun describe(i: Intent) = "${i.component?.className} ${i.extras?.keySet()?.associateWith { i.extras?.get(it) }}"

    private fun pageOf(i: Intent) = i.component!!.className

    @Test
    fun job13_patientHeaderOpensPatientInfo() {
        val page = openChat()
        val rec = record(page)
        page.findViewById<View>(R.id.flPatientInfo).performClick()
        val i = ImKit.started()
        assertEquals(describe(i), "PatientInfoActivity", pageOf(i).substringAfterLast('.'))
        assertEquals(rec.doctorId, i.getStringExtra("doctorId"))
        assertEquals(rec.organId, i.getStringExtra("organId"))
        assertEquals(rec.patientId, i.getStringExtra("patientId"))
        assertEquals("50001", i.getStringExtra("patientId"))
    }

    @Test
    fun job14_theRecordIsWrittenAndSignedFromTheChatWhoseMenusThenOpenTheirPages() {
        // From the app's own list: home, 待处理, the patient's consultation.
        val home = HomeKit.build(HomeActivity::class.java)
        val pending = HomeKit.until("the pending list") {
            home.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<PendingMessageFragment>()?.firstOrNull { it.isResumed }
        }
        HomeKit.until("the consultations") { HomeKit.rowTexts(pending.mBinding.rvMessage).any { "李华" in it } }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.clearNextStartedActivities()
        HomeKit.rows(pending.mBinding.rvMessage).first { "李华" in HomeKit.texts(it) }.performClick()
        val page = ImKit.open(ChatC2CActivity::class.java)
        assertEquals(ADM, page.intent.getBundleExtra("bundle")!!.getString("adm_id"))
        assertEquals(0, record(page).medicalRecordStatus)

        // Unsigned: diagnose, exam and prescribe only toast.
        for (menu in listOf("下诊断", "检验检查", "开处方")) {
            ImKit.tapMenu(page, menu)
            ImKit.waitToast("请先确认电子病历")
            assertEquals(null, app.nextStartedActivity)
        }

        // 电子病历: written and saved, then signed once the stamp is set on the CA page (the
        // seeded doctor has none on this device yet).
        ImKit.writeRecord(page)
        ImKit.signRecord(page, "您还未设置签章")
        ImKit.caStamp(page)
        ImKit.signRecord(page)
        waitUntil("the signed record") { vm(page).medicalRecord.value?.medicalRecordStatus == 1 }

        // Signed: diagnose, exam and prescribe open their pages for the consultation.
        for ((menu, opens) in listOf("下诊断" to MakeDiagnosisActivity::class.java, "检验检查" to ExaminationActivity::class.java,
                "开处方" to WesternMedicineActivity::class.java)) {
            ImKit.tapMenu(page, menu)
            val i = ImKit.started()
            assertEquals(describe(i), opens.name, pageOf(i))
            assertEquals(ADM, i.getStringExtra("adm_id"))
        }
    }

    @Test
    fun job19_cardTapsOpenOrderAdviceEPresAndEmr() {
        // Patient 50002's card holds yesterday's visit ADM5002 (prescription, urine test, record)
        // and the order of today's consultation.
        val page = openChat("A70002", "C50002")
        val rec = record(page)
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
        assertEquals(rec.medicalRecordStatus, advice.getIntExtra("status", -1))
        val pres = tapCard("doctor_obtain_drug")
        assertEquals(describe(pres), "MOS1005", pres.getStringExtra("id"))
        // The record of an unsigned consultation opens in the editor.
        val emr = tapCard("suc_medical")
        assertEquals(describe(emr), "ADM5002", emr.getStringExtra("adm_id"))
        assertEquals(true, pageOf(emr).contains("Edit"))
    }

    @Test
    fun job18_doctorProfileShowsTheDoctor() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DoctorIntroductionActivity::class.java)
            .putExtra("doctorId", "20001")
        val page = Robolectric.buildActivity(DoctorIntroductionActivity::class.java, intent).setup().get()
        waitUntil("the doctor's name") { page.findViewById<TextView>(R.id.tvDoctorName).text.isNotEmpty() }
        val name = page.findViewById<TextView>(R.id.tvDoctorName).text.toString()
        assert(name.isNotBlank())
        assert(page.findViewById<TextView>(R.id.tvWorkHis).text.isNotEmpty())
        // The phone number is masked in the middle.
        assertEquals("****", page.findViewById<TextView>(R.id.tvContactNumber).text.substring(3, 7))
    }

    @Test
    fun job20_diagnosisSheetNextOpensMakeDiagnosis() {
        val page = openChat()
        val sheet = DiagnosisDetailPopup()
        val frag = page.supportFragmentManager.fragments.first()
        sheet.show(frag.childFragmentManager, null)
        sheet.setAdmId(ADM)
        val dx = DiagnoseBean(null, null, "胸闷待查", "DX1", System.currentTimeMillis(), "R07.4", "胸痛",
            0, null, null, 1)
        sheet.submitList(mutableListOf(dx))
        ImKit.settle()
        sheet.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        val i = ImKit.started()
        assertEquals(describe(i), ADM, i.getStringExtra("adm_id"))
        assertEquals("DX1", i.getParcelableExtra<DiagnoseBean>("data")!!.diagnosticId)
    }

    @Test
    fun job9_tappingAnImageOpensThePreview() {
        val page = openChat()
        val before = items(page).size
        val file = File.createTempFile("xray", ".png").apply { writeBytes(ByteArray(64)) }
        val msg = V2TIMManager.getMessageManager().createImageMessage(file.absolutePath)
        msg.cloudCustomData = "{\"busiId\":\"$ADM\",\"cardId\":\"${ImKit.CARD}\"}"
        V2TIMManager.getMessageManager().receiveC2CMessage(PATIENT_IM, msg)
        waitUntil("the image") { items(page).size == before + 1 }
        val row = ImKit.row(ImKit.chatList(page), items(page).size - 1)
        row.findViewById<View>(R.id.ivReceiverMsg).performClick()
        val i = ImKit.started()
        val b = i.getBundleExtra("bundle")
        assertNotNull(describe(i), b)
        assertEquals(true, b.toString().contains(file.absolutePath) || describe(i).contains(file.absolutePath))
    }
}
