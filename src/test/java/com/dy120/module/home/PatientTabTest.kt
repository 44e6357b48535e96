/*
 * Walks through the patient tab and the pages it leads to. These are the group list and recent
 * patients, the patient picker used both to create a group and to add members, the group member
 * page with its rename, add and delete menu, and the patient detail with its actions and base
 * data. The tab, the group pages and the detail page exchange changes through the app's events, so
 * many steps wait for an earlier page to show a result another page produced. Input popups are
 * filled by one helper, and routes and pages are reset after each test.
 */
package com.dy120.module.home

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dy120.module.common.route.RouteNav
import com.dy120.module.common.utils.GetTimeAgo
import com.dy120.module.home.HomeKit.awaitToast
import com.dy120.module.home.HomeKit.openStarted
import com.dy120.module.home.HomeKit.rowTexts
import com.dy120.module.home.HomeKit.rows
import com.dy120.module.home.HomeKit.tap
import com.dy120.module.home.HomeKit.until
import com.dy120.module.home.page.*
import com.dy120.module.home.widget.EditGroupPopup
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import com.dy120.module.common.R as CommonR

/** Jobs 7-12: the patient tab, groups and their members, picking patients, patient detail and base data. */
@RunWith(RobolectricTestRunner::class)
class PatientTabTest {
    private val routes = HomeKit.routes()

    @After
    fun stopApp() = stopKoin()

    @After
    fun closePages() {
        routes.stop()
        HomeKit.close()
    }

    /**
     * Selecting the patient menu item is not enough: the wait lasts until the patient fragment is
     * resumed.
     */
    private fun patientTab(): PatientFragment {
        HomeKit.login()
        val home = HomeKit.build(HomeActivity::class.java)
        home.mBinding.bottomView.selectedItemId = R.id.navPatient
        return until("the patient tab") { home.supportFragmentManager.fragments.filterIsInstance<PatientFragment>().firstOrNull { it.isResumed } }
    }

    /**
     * Each group row reads as its badge character, its name and its member count, joined by
     * spaces.
     */
    private fun groups(tab: PatientFragment) = rowTexts(tab.mBinding.rvGroup)

    /** Fills and confirms the centre input popup over [page]. */
    private fun answer(page: android.app.Activity, text: String) {
        // Several popups share these pages, so the helper waits for the one that has the dialog's
        // input field.
        val popup = until("the input popup") { HomeKit.popup(page)?.takeIf { it.findViewById<View>(CommonR.id.etDialogContent) != null } }
        popup.findViewById<EditText>(CommonR.id.etDialogContent).setText(text)
        popup.findViewById<View>(CommonR.id.tv_confirm).performClick()
    }

    @Test
    fun patientTabListsGroupsAndRecentPatientsWhichOpenTheirPages() {
        val tab = patientTab()
        until("the groups") { groups(tab).size == 3 }
        // The seed has three groups, and the ungrouped row comes first.
        assertEquals(listOf("未 未分组 19", "高 高血压随访 3", "术 术后复查 2"), groups(tab))
        // 21 recent patients are expected.
        until("the recent patients") { tab.mBinding.rvLatelyPatient.adapter!!.itemCount == 21 }
        // The row is found by name and computed age instead of a fixed position.
        val wang = rowTexts(tab.mBinding.rvLatelyPatient).indexOfFirst { it.startsWith("王芳 ${HomeKit.age("1992-07-25")}岁") }
        rows(tab.mBinding.rvLatelyPatient)[wang].performClick()
        assertEquals("home/patient" to "50002", routes.last().let { it.first to it.second.getString("patientId") })
        // A group row starts the member page with the group's id and name as extras.
        rows(tab.mBinding.rvGroup)[1].performClick()
        val members = HomeKit.started()
        assertEquals(PatientGroupMemberActivity::class.java.name, members.component?.className)
        assertEquals(listOf("G1001", "高血压随访"), listOf(members.getStringExtra("id"), members.getStringExtra("name")))
        tab.mBinding.llAddGroup.performClick()
        // The add-group control starts its page with the "bool" extra set to true.
        assertTrue(HomeKit.started().getBooleanExtra("bool", false))
    }

    @Test
    fun aNewGroupNeedsPickedPatientsAndAFreeName() {
        val tab = patientTab()
        tab.mBinding.llAddGroup.performClick()
        val pick = openStarted<SelectPatientActivity>()
        val list = pick.mBinding.rvPatient
        until("page 1 of the patients") { list.adapter!!.itemCount == 20 }

        // tap waits a second first. Confirming with no patient picked shows a toast instead of
        // asking for a name.
        tap(pick.mBinding.btnConfirm)
        awaitToast("请选择需要添加的患者")
        pick.findViewById<EditText>(R.id.etInput).setText("陈")
        // The search runs on the keyboard's search action, not on typing.
        pick.mBinding.etInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        until("the search") { rowTexts(list).size == 1 }
        rows(list)[0].performClick()
        pick.mBinding.etInput.setText("王")
        pick.mBinding.etInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The second search is awaited by its first row, because its result count may differ from
        // one.
        until("the second search") { rowTexts(list).firstOrNull()?.startsWith("王芳") == true }
        rows(list)[0].performClick()
        // The pick from the first search survives the second search, giving two.
        assertEquals("已选择: 2人", pick.mBinding.tvHasSelectNum.text.toString())
        assertTrue(pick.mBinding.btnConfirm.isEnabled)

        tap(pick.mBinding.btnConfirm)
        // A name that an existing group already has is refused with a toast, and the page stays
        // open.
        answer(pick, "术后复查")
        awaitToast("群组名称已存在")
        assertFalse(pick.isFinishing)
        tap(pick.mBinding.btnConfirm)
        answer(pick, "心衰管理")
        until("the page to close") { pick.isFinishing }
        // The new group is added last, with the two picked patients.
        until("the new group on the tab") { groups(tab).lastOrNull() == "心 心衰管理 2" }
    }

    @Test
    fun groupMembersCanBeAddedRenamedAndTheGroupDeleted() {
        val tab = patientTab()
        until("the groups") { groups(tab).size == 3 }
        rows(tab.mBinding.rvGroup)[1].performClick()
        val page = openStarted<PatientGroupMemberActivity>()
        val members = page.mBinding.recyclerView
        // Only the first word of each row, the name, is compared, and the order follows the
        // server.
        until("the members") { rowTexts(members).map { it.substringBefore(' ') } == listOf("李华", "陈静", "刘洋") }
        val more = page.findViewById<View>(com.dy120.lib.base.R.id.ivMore)
        // Opens the group menu popup and clicks one of its actions by id.
        fun menu(action: Int) {
            more.performClick()
            until("the group menu") { HomeKit.popup(page) as? EditGroupPopup }.findViewById<View>(action).performClick()
        }

        menu(R.id.llModifyGroupName)
        answer(page, "高血压复诊")
        until("the new title") { page.findViewById<android.widget.TextView>(com.dy120.lib.base.R.id.tvTitle).text.toString() == "高血压复诊" }
        // The renamed group must also show on the patient tab, with its count unchanged.
        until("the tab to follow") { "高 高血压复诊 3" in groups(tab) }

        menu(R.id.llAddPatient)
        val pick = openStarted<SelectPatientActivity>()
        until("the patients") { pick.mBinding.rvPatient.adapter!!.itemCount == 20 }
        val rows = rows(pick.mBinding.rvPatient)
        // Current members are listed but dimmed, with alpha below 1, and cannot be picked again.
        val locked = rows.filter { it.alpha < 1f }.map { HomeKit.texts(it).first() }
        assertEquals(setOf("李华", "陈静", "刘洋"), locked.toSet())
        // Picking the first full-alpha row and confirming adds one member, so the count becomes
        // four.
        rows.first { it.alpha == 1f }.performClick()
        tap(pick.mBinding.btnConfirm)
        until("the page to close") { pick.isFinishing }
        until("four members") { members.adapter!!.itemCount == 4 }

        menu(R.id.llDeleteGroup)
        // Deleting needs a confirm popup.
        until("the confirm") { HomeKit.popup(page)?.findViewById<View>(CommonR.id.tv_confirm) }.performClick()
        awaitToast("删除群组成功")
        until("the page to close") { page.isFinishing }
        until("the tab without it") { groups(tab).size == 2 }
        // Only two groups remain, and the ungrouped count changes as well.
        assertEquals(listOf("未 未分组 21", "术 术后复查 2"), groups(tab))
    }

    @Test
    fun patientDetailShowsTheConsultationAndGroupsAndLeadsToBaseDataAndActions() {
        HomeKit.login()
        // The arguments are the doctor id, organ id and patient id, matching the extras that the
        // search route carries.
        RouteNav.navPatientInfo("20001", "1001", "50001")
        val page = openStarted<PatientInfoActivity>()
        until("the patient") { page.mBinding.patientName.text.toString() == "李华" }
        assertEquals(listOf("线上门诊", "剩余20", "${HomeKit.age("1980-03-12")}岁", "示例市人民医院"),
            listOf(page.mBinding.serveType, page.mBinding.messageBalance, page.mBinding.age, page.mBinding.organName).map { it.text.toString() })
        assertEquals(listOf("高 高血压随访 3", "术 术后复查 2"), rowTexts(page.mBinding.groupRecyclerView))
        assertTrue(page.mBinding.cardLayout.isShown)
        // The time-left text must contain at least one digit.
        assertTrue(page.mBinding.limitDate.text.matches(Regex(".*\\d.*")))

        // Each action navigates by route. The order detail carries the admission id that the
        // base-data page must receive.
        page.mBinding.medicalInformation.performClick()
        assertEquals("order/receiveDetail", routes.last().first)
        assertEquals("zxmz", routes.last().second.getString("serv_code"))
        page.mBinding.sendButton.performClick()
        until("the chat") { routes.seen.last().first == "chat/c2c" }
        page.mBinding.orderDetail.performClick()
        until("the order") { routes.seen.last().first == "order/detail" }
        val admId = routes.last().second.getString("adm_id")

        // The patient block opens the base-data page for the same admission id.
        page.mBinding.patientInfoLayout.performClick()
        val base = openStarted<PatientBaseInfoActivity>()
        assertEquals(admId, base.intent.getStringExtra("adm_id"))
        until("the base data") { base.mBinding.patientName.text.toString() == "李华" }
        assertEquals(listOf("男", "5106019800312****", "13900000001", "汉族", "PMI50001"),
            listOf(base.mBinding.gender, base.mBinding.idCard, base.mBinding.contactPhone, base.mBinding.nation, base.mBinding.pmiNum).map { it.text.toString() })
        // The address parts are joined with spaces.
        assertEquals("四川省 德阳市 罗江区", base.mBinding.address.text.toString())
    }

    @Test
    fun addingAPatientToGroupsNeedsOneAndShowsOnTheDetail() {
        HomeKit.login()
        // This patient starts in the ungrouped row only.
        RouteNav.navPatientInfo("20001", "1001", "50003")
        val page = openStarted<PatientInfoActivity>()
        until("the groups") { rowTexts(page.mBinding.groupRecyclerView) == listOf("未 未分组 19") }

        page.mBinding.addGroupLayout.performClick()
        val pick = openStarted<SelectGroupActivity>()
        val list = pick.findViewById<RecyclerView>(R.id.recyclerView)
        until("the groups to pick") { rowTexts(list).size == 3 }
        val rows = rows(list)
        // A click on the first group leaves nothing selected, as the toast after confirming shows.
        rows[0].performClick()
        tap(pick.findViewById(R.id.btnConfirm))
        awaitToast("请选择群组")

        // Picking the third group adds the patient to it.
        rows(list)[2].performClick()
        tap(pick.findViewById(R.id.btnConfirm))
        awaitToast("添加成功")
        until("the page to close") { pick.isFinishing }
        // The detail now shows only the picked group, with its count up from 2 to 3, and the
        // ungrouped row is gone.
        until("the detail to follow") { rowTexts(page.mBinding.groupRecyclerView) == listOf("术 术后复查 3") }
    }

    @Test
    fun aReloadedDetailCountsDownFromTheNewTimeLeft() {
        HomeKit.login()
        RouteNav.navPatientInfo("20001", "1001", "50001")
        val page = openStarted<PatientInfoActivity>()
        // countdown is in milliseconds, and shown() turns it into whole seconds before formatting.
        val first = until("the countdown") { page.mViewModel.patientInfo.value?.countdown }
        fun shown(left: Long) = GetTimeAgo.secondToTime(left / 1000).toString()
        until("the first time left") { page.mBinding.limitDate.text.toString() == shown(first) }

        // More than a second of real time passes so the reloaded countdown can differ from the
        // first one.
        Thread.sleep(1100)
        // This event makes the detail reload the patient.
        LiveEventBus.get<Boolean>("updatePatientAndGroup").post(true)
        // Read at once: the old timer, ticking on, would reach the new value a second later.
        val second = until("the reload") { page.mViewModel.patientInfo.value?.countdown?.takeIf { it != first } }
        // The text must match the new value at once, not a value the old timer computes.
        assertEquals(shown(second), page.mBinding.limitDate.text.toString())
    }
}
