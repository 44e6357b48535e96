/*
 * Walks a doctor through the prescription pages against the seeded server: the list with status
 * tabs and a returned-count badge, search by patient, the detail page, signing for filing,
 * modifying a prescription the hospital system rejected, resubmitting, and the emergency stop of
 * some drugs or a whole prescription. detail opens a detail page and waits for its data, and
 * EPresRulesTest shares it through the companion. Several tests first run an action before
 * Doctor.caReady to see it fail, then again after it. Each time they check with Doctor.keptPres
 * what the server kept.
 */
package com.dy120.module.epres

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dy120.module.common.R
import com.dy120.module.common.route.RouteNav
import com.dy120.module.emr.Doctor
import com.dy120.module.emr.Doctor.filled
import com.dy120.module.emr.Doctor.opened
import com.dy120.module.emr.Doctor.row
import com.dy120.module.emr.Doctor.startedIntent
import com.dy120.module.emr.Doctor.toasts
import com.dy120.module.emr.Doctor.tapInPopup
import com.dy120.module.emr.Doctor.tapRow
import com.dy120.module.emr.Doctor.waitToast
import com.dy120.module.emr.Doctor.waitUntil
import com.dy120.module.epres.page.EPresDetailActivity
import com.dy120.module.epres.page.EPresListActivity
import com.dy120.module.epres.page.EPresSearchActivity
import com.dy120.module.epres.page.EPresSearchResultFragment
import com.dy120.module.epres.page.EPresTabFragment
import com.dy120.module.epres.page.EmergencyStopPresActivity
import com.dy120.module.epres.page.adapter.StopPresMedicineAdapter
import com.dy120.module.common.page.WebActivity
import com.dy120.testing.settle
import com.dy120.module.prescription.page.WesternMedicineActivity
import com.dy120.module.prescription.PresTesting
import com.dy120.module.im.ImKit
import com.dy120.module.im.page.ChatC2CActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Jobs 15 to 21: the doctor's prescriptions, from the list to the emergency stop. */
@RunWith(RobolectricTestRunner::class)
class EPresJobsTest {

    @Before
    fun setUp() = Doctor.login()

    @After
    fun stopApp() = stopKoin()

    /**
     * Kept in the companion so EPresRulesTest can import it; a non-empty patient name marks the
     * load as done.
     */
    companion object {
        /** The detail page of a prescription, loaded. */
        fun detail(id: String): EPresDetailActivity =
            opened<EPresDetailActivity> { RouteNav.navEPresDetail(id) }.also { page ->
                waitUntil("the prescription") { page.mBinding.tvPatientName.text.isNotEmpty() }
            }
    }

    /**
     * Same tab lookup as in the EMR tests, here on the prescription tab fragment's list.
     */
    private fun tab(page: EPresListActivity, i: Int): RecyclerView {
        page.mBinding.tabLayout.getTabAt(i)!!.select()
        var list: RecyclerView? = null
        waitUntil("tab $i") {
            list = (page.supportFragmentManager.findFragmentByTag("f$i") as EPresTabFragment?)?.mBinding?.recyclerView
            filled(list)
        }
        return list!!
    }

    @Test
    fun browsesPrescriptionsByTabWithTheReturnedBadge() {
        val page = opened<EPresListActivity> { RouteNav.navEPres() }
        val badge = page.mBinding.tabLayout.getTabAt(1)!!.customView!!.findViewById<TextView>(R.id.tvBadge)
        // The returned tab's badge must show 2, the number of rows tab 1 lists below.
        waitUntil("the badge") { badge.isShown && badge.text.toString() == "2" }

        val all = tab(page, 0)
        assertEquals(8, all.adapter!!.itemCount)
        // Row 0 of the full list shows the patient, the returned status, the drug names joined by
        // the enumeration comma and the western-medicine type.
        assertTrue(row(all, 0).containsAll(listOf("李华", "已退回", "苯磺酸氨氯地平片、阿司匹林肠溶片", "西药")))
        val returned = tab(page, 1)
        assertEquals(2, returned.adapter!!.itemCount)
        assertTrue(row(returned, 1).containsAll(listOf("赵磊", "已退回")))
        assertTrue(row(tab(page, 2), 0).contains("待缴费"))
        assertTrue(row(tab(page, 3), 0).contains("待发货"))

        // Tapping a row starts the detail page with the row's id under the "id" extra.
        tapRow(returned, 1)
        val detail = startedIntent()
        assertEquals(EPresDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("MOS1007", detail.getStringExtra("id"))
    }

    @Test
    fun searchesByPatientNameAndKeepsTheHistory() {
        val list = opened<EPresListActivity> { RouteNav.navEPres() }
        // The list's search bar starts the search page, which opened builds from the started
        // intent.
        val page = opened<EPresSearchActivity> { list.mBinding.llSearch.performClick() }
        val b = page.mBinding
        b.etSearch.setText("王芳")
        b.tvSearch.performClick()
        // Searching moves the pager straight to item 1, the results, before any result arrives.
        assertEquals(1, b.vp2.currentItem)
        var rows: RecyclerView? = null
        waitUntil("the results") {
            rows = (page.supportFragmentManager.findFragmentByTag("f1") as EPresSearchResultFragment?)?.mBinding?.recyclerView
            filled(rows)
        }
        assertEquals(3, rows!!.adapter!!.itemCount)
        assertTrue((0..2).all { row(rows!!, it).contains("王芳") })

        // Back returns to the history page, pager item 0, where the search term must now appear as
        // a tag.
        b.ivBack.performClick()
        assertEquals(0, b.vp2.currentItem)
        val history = page.supportFragmentManager.findFragmentByTag("f0")!!.requireView()
        waitUntil("the history tag") { Doctor.texts(history).contains("王芳") }
    }

    @Test
    fun showsAPaidPrescriptionWithDrugsFeesAndAudit() {
        val b = detail("MOS1006").mBinding
        assertEquals("待发货", b.tvOrderStatus.text.toString())
        assertEquals("李华", b.tvPatientName.text.toString())
        assertEquals("张明", b.tvDoctorName.text.toString())
        assertEquals("示例市人民医院 心内科", b.tvDepName.text.toString())
        assertEquals("上呼吸道感染(咳嗽)", b.tvDiagnoseDesc.text.toString())
        assertTrue(row(b.rvMedicine, 0).containsAll(listOf("硝苯地平控释片", "x2")))
        assertTrue(b.llOrderInfo.isShown)
        assertEquals("¥25.00", b.tvMedicinePrice.text.toString())
        assertEquals("微信", b.tvPayWay.text.toString())
        assertEquals("合理", b.tvAuditStatue.text.toString())
        // A paid prescription waiting for shipping offers the stop button but no signing.
        assertTrue(!b.tvSign.isShown && b.btnStop.isShown)

        b.llLookPreSign.performClick() // 处方签: the slip's web page
        // The slip opens in the web page, its address passed under "url".
        val slip = startedIntent()
        assertEquals(WebActivity::class.java.name, slip.component!!.className)
        assertEquals("https://res.clinic-cloud.example:10112/files/rx/RX1006.html", slip.getStringExtra("url"))
    }

    @Test
    fun signsAPrescriptionForFiling() {
        val page = detail("MOS1003")
        assertEquals("立即签章", page.mBinding.tvSign.text.toString())
        // A signature that fails (no certificate yet) leaves it waiting for filing.
        page.mBinding.tvSign.performClick()
        tapInPopup(page, "确认")
        waitToast("当前未下载证书!请在 执业管理→CA认证 里下载证书.")
        // Reopening the detail shows the status still waiting for filing after the failed
        // signature.
        assertEquals("备案中", detail("MOS1003").mBinding.tvOrderStatus.text.toString())

        // With certificate and stamp ready, the same tap signs; the page reloads to awaiting
        // payment and the server keeps item status 4 for the paired RX1003.
        Doctor.caReady(page)
        page.mBinding.tvSign.performClick()
        tapInPopup(page, "确认")
        waitToast("签章成功,请等待后台数据同步")
        waitUntil("the reload") { page.mBinding.tvOrderStatus.text.toString() == "待缴费" }
        assertEquals(4, Doctor.keptPres("RX1003").itemStatus)
    }

    @Test
    fun modifyingAFailedPrescriptionPrescribesAgainAndOpensItsVisitsChat() {
        val page = detail("MOS1002")
        // A prescription that failed the hospital system's check offers modification and shows the
        // check's reason as its hint.
        assertEquals("修改处方", page.mBinding.tvSign.text.toString())
        assertEquals("HIS校验未通过：头孢克肟库存不足", page.mBinding.tvHint.text.toString())

        page.mBinding.tvSign.performClick()
        // Modifying starts prescribing again for the same admission and patient, passing adm_id
        // and id.
        val open = startedIntent()
        assertEquals("ADM5002", open.getStringExtra("adm_id"))
        assertEquals("50002", open.getStringExtra("id"))
        // ImKit.open builds the western medicine page from the started intent, and
        // PresTesting.confirmPage takes it with the named template to a confirm page, whose
        // confirm signs once the CA is ready.
        val confirm = PresTesting.confirmPage(ImKit.open(WesternMedicineActivity::class.java, open), "高血压常用方")
        Doctor.caReady(confirm)
        confirm.mBinding.tvConfirm.performClick()
        waitToast("签章成功,请等待后台数据同步")
        // The visit's chat opens on its patient's card, with the new prescription's card beside RX1005's.
        val chat = ImKit.open(ChatC2CActivity::class.java)
        assertEquals("C50002", chat.intent.getBundleExtra("bundle")?.getString("card_id"))
        // Two prescription cards of that business code must show in the chat: the earlier one and
        // the new one.
        waitUntil("the prescription card") { ImKit.items(chat).count { it.customData?.businessCode == "doctor_obtain_drug" } == 2 }
        // No toast may say the consultation record is missing; on failure the message lists every
        // toast shown.
        assertFalse(toasts().toString(), "问诊记录不存在" in toasts())
    }

    @Test
    fun updatingResubmitsAndSignsWhenTheServerAsks() {
        val page = detail("MOS1001")
        // Updating a returned prescription that needs no signature resubmits it, and the reload
        // shows it under review.
        page.mBinding.btnUpdate.performClick()
        waitToast("更新成功")
        waitUntil("the reload") { page.mBinding.tvOrderStatus.text.toString() == "审核中" }

        // Resubmitting one that must be signed: a failed signature leaves it returned.
        val signing = detail("MOS1007")
        signing.mBinding.btnUpdate.performClick()
        waitToast("当前未下载证书!请在 执业管理→CA认证 里下载证书.")
        // Without a certificate the resubmit stops at the signature and the server keeps item
        // status 10; after caReady the same tap signs and the status becomes 7.
        assertEquals(10, Doctor.keptPres("RX1007").itemStatus)
        Doctor.caReady(signing)
        signing.mBinding.btnUpdate.performClick()
        waitToast("签章成功,请等待后台数据同步")
        assertEquals(7, Doctor.keptPres("RX1007").itemStatus)
    }

    @Test
    fun stopsSomeDrugsAfterItsChecksThenAWholePrescriptionWhoseListRowFollows() {
        val page = detail("MOS1005")
        Doctor.caReady(page)
        // The stop button asks first; choosing to go and stop opens the emergency stop page, which
        // opened builds.
        val stop = opened<EmergencyStopPresActivity> {
            page.mBinding.btnStop.performClick()
            tapInPopup(page, "去停方")
        }
        val b = stop.mBinding
        waitUntil("the reasons") { filled(b.rvReason) }
        // Stop checks run in order: first a reason must be picked, then at least one drug.
        b.tvStop.performClick()
        waitToast("请选择停方理由")
        tapRow(b.rvReason, 0)
        b.tvStop.performClick()
        waitToast("请选择停方药品")
        assertEquals(3, b.rvMedicine.adapter!!.itemCount)
        tapRow(b.rvMedicine, 0)
        settle() // the tick shows before the doctor goes on
        // Only the first of the three drugs is checked.
        assertEquals(listOf(true, false, false), (b.rvMedicine.adapter as StopPresMedicineAdapter).items.map { it.isChecked })
        b.tvStop.performClick()
        tapInPopup(stop, "确认")
        waitUntil("the page to close") { stop.isFinishing }
        val kept = Doctor.keptPres("RX1005").itemDetailList!!
        // The server marks just the first drug as stopped with 1 and leaves the others at 0.
        assertEquals(listOf(1, 0, 0), kept.map { it.drugDetailStatus })

        // The whole stop, of a row of the list.
        val all = tab(opened<EPresListActivity> { RouteNav.navEPres() }, 0)
        // The row is found by patient and status rather than a fixed position, and its position is
        // reused below to watch the same row change.
        val pos = (0 until all.adapter!!.itemCount).first { row(all, it).containsAll(listOf("赵磊", "待缴费")) }
        val other = opened<EPresDetailActivity> { tapRow(all, pos) }
        waitUntil("the prescription") { other.mBinding.tvPatientName.text.isNotEmpty() }
        val whole = opened<EmergencyStopPresActivity> {
            other.mBinding.btnStop.performClick()
            tapInPopup(other, "去停方")
        }
        // Stopping a whole prescription shows no drug list.
        assertTrue(!whole.mBinding.llMedicine.isShown)
        waitUntil("the reasons") { filled(whole.mBinding.rvReason) }
        // Reason row 2 is the one later kept as the remark.
        tapRow(whole.mBinding.rvReason, 2)
        whole.mBinding.tvStop.performClick()
        tapInPopup(whole, "确认")
        waitToast("停方成功")
        waitUntil("the page to close") { whole.isFinishing }
        // The whole stop keeps item status 15 and the reason text, and the list page still open
        // behind must refresh that row to the stopped status.
        assertEquals(15, Doctor.keptPres("RX1004").itemStatus)
        assertEquals("患者要求停药", Doctor.keptPres("RX1004").remarkContent)
        waitUntil("the list row") { row(all, pos).containsAll(listOf("赵磊", "已停方")) }
    }
}
