package com.dy120.module.im

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dy120.module.common.route.RouteTable
import android.widget.EditText
import com.dy120.module.common.route.RouteNav
import com.dy120.module.diagnosis.page.ICD10Activity
import com.dy120.module.diagnosis.page.MakeDiagnosisActivity
import com.dy120.module.prescription.PresTesting
import com.dy120.module.diagnosis.R as DR
import com.dy120.module.home.HomeKit
import com.dy120.module.im.ImKit.ADM
import com.dy120.module.im.ImKit.items
import com.dy120.module.im.ImKit.openChat
import com.dy120.module.im.ImKit.waitUntil
import com.dy120.module.im.page.ChatC2CActivity
import com.dy120.module.im.uikit.bean.UIKitMenuBean
import com.dy120.module.im.utils.FuncJump
import com.dy120.module.im.vm.IMVm
import com.dy120.module.im.widget.DiagnosisDetailPopup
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

    private fun headerMenu(page: ChatC2CActivity): RecyclerView {
        var list: RecyclerView? = null
        waitUntil("the header menu") {
            list = ImKit.all(page.window.decorView).filterIsInstance<RecyclerView>()
                .firstOrNull { it.adapter is com.dy120.module.im.uikit.adapter.SimpleMenuAdapter && (it.adapter?.itemCount ?: 0) > 0 }
            list != null
        }
        return list!!
    }

    private fun tapMenu(page: ChatC2CActivity, name: String) {
        val list = headerMenu(page)
        val names = vm(page).headerMenu.value!!.map { it.name }
        val pos = names.indexOf(name)
        assert(pos >= 0) { "no $name in $names" }
        ImKit.row(list, pos).performClick()
        ImKit.settle()
    }

    @Test
    fun job14_menusOpenEmrAndEPresAndGateOnASignedEmr() {
        val page = openChat()
        val rec = record(page)
        assertEquals(0, rec.medicalRecordStatus)
        val app = shadowOf(RuntimeEnvironment.getApplication())

        // Unsigned: diagnose, exam and prescribe only toast.
        for (menu in listOf("下诊断", "检验检查", "开处方")) {
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
            tapMenu(page, menu)
            ImKit.waitToast("请先确认电子病历")
            assertEquals(null, app.nextStartedActivity)
        }

        // EMR of an unsigned record opens the editor.
        tapMenu(page, "电子病历")
        val emr = ImKit.started()
        assertEquals(describe(emr), ADM, emr.getStringExtra("adm_id"))
        assertNotNull(emr.getStringExtra("organCode"))

        // ePrescription opens the list (it needs no signed record).
        FuncJump.start(page, UIKitMenuBean("电子处方", 0), ADM, rec, ImKit.CARD, "zxmz")
        val pres = ImKit.started()
        assertEquals(describe(pres), true, pageOf(pres).contains("epres", ignoreCase = true) || pageOf(pres).contains("Pres"))

        // Signed: diagnose, exam and prescribe open their pages.
        val signed = rec.copy(medicalRecordStatus = 1)
        FuncJump.start(page, UIKitMenuBean("下诊断", 0), ADM, signed, ImKit.CARD, "zxmz")
        assertEquals(ADM, ImKit.started().getStringExtra("adm_id"))
        FuncJump.start(page, UIKitMenuBean("检验检查", 0), ADM, signed, ImKit.CARD, "zxmz")
        val exam = ImKit.started()
        assertEquals(describe(exam), rec.organCode, exam.getStringExtra("organCode"))
        FuncJump.start(page, UIKitMenuBean("开处方", 0), ADM, signed, ImKit.CARD, "zxmz")
        val rx = ImKit.started()
        assertEquals(describe(rx), rec.patientId, rx.getStringExtra("id"))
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
    fun job20_aSavedDiagnosisPostsItsCardWhoseTapOpensTheSheet() {
        // The diagnosis page of patient 50002's visit, as the chat's 下诊断 opens it: a code picked,
        // a description written, saved.
        RouteNav.navMakeDiagnosis("ADM5002")
        val make = PresTesting.opened(MakeDiagnosisActivity::class.java)
        PresTesting.row(make.mBinding.rvDiagnosis, 0).findViewById<View>(DR.id.llSelectIcd10).performClick()
        val codes = PresTesting.opened(ICD10Activity::class.java).findViewById<View>(DR.id.labelHistory)
        waitUntil("the common codes") { "原发性高血压" in ImKit.texts(codes) }
        PresTesting.tapText(codes, "原发性高血压")
        PresTesting.row(make.mBinding.rvDiagnosis, 0).findViewById<EditText>(DR.id.etDiagnosisDesc).setText("血压偏高，继续监测")
        HomeKit.tap(make.mBinding.btnConfirm)
        waitUntil("the diagnosis saved") { make.isFinishing || ImKit.popup(make) != null }

        val chat = ImKit.chatFromList("王芳")
        val card = items(chat).indexOfLast { it.customData?.businessCode == "doctor_diagnosis" }
        val row = ImKit.row(ImKit.chatList(chat), card)
        assertTrue(row.findViewById<TextView>(R.id.tvResult).text.endsWith("原发性高血压(血压偏高，继续监测)"))
        row.findViewById<View>(R.id.llDoctorDiagnosis).performClick()
        val frag = chat.supportFragmentManager.fragments.first()
        waitUntil("the sheet") { frag.childFragmentManager.fragments.any { it is DiagnosisDetailPopup && it.isResumed } }
    }

    @Test
    fun job9_tappingAnImageOpensThePreview() {
        val page = openChat()
        val before = items(page).size
        val file = File.createTempFile("xray", ".png").apply { writeBytes(ByteArray(64)) }
        ImKit.patientSends(V2TIMManager.getMessageManager().createImageMessage(file.absolutePath))
        waitUntil("the image") { items(page).size == before + 1 }
        val row = ImKit.row(ImKit.chatList(page), items(page).size - 1)
        row.findViewById<View>(R.id.ivReceiverMsg).performClick()
        val i = ImKit.started()
        val b = i.getBundleExtra("bundle")
        assertNotNull(describe(i), b)
        assertEquals(true, b.toString().contains(file.absolutePath) || describe(i).contains(file.absolutePath))
    }
}
