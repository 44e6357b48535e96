package com.dy120.module.work

import android.view.View
import android.view.ViewGroup
import com.dy120.module.work.WorkTesting.OTHER_ORGAN
import com.dy120.module.work.WorkTesting.business
import com.dy120.module.work.WorkTesting.noPageStarted
import com.dy120.module.work.WorkTesting.opened
import com.dy120.module.work.WorkTesting.panel
import com.dy120.module.work.WorkTesting.practice
import com.dy120.module.work.WorkTesting.toast
import com.dy120.module.work.WorkTesting.waitFor
import com.dy120.module.work.page.EditIntroductionSkilledActivity
import com.dy120.module.work.page.HomeNoticeActivity
import com.dy120.module.work.page.PracticeInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Jobs 4-6: practice info with its audit state, the profile editor, the homepage notice editor. */
@RunWith(RobolectricTestRunner::class)
class ProfileNoticeTest {

    @Before
    fun setUp() = WorkTesting.login()

    @After
    fun stopApp() = stopKoin()

    private fun practiceInfo(organId: String = WorkTesting.ORGAN): PracticeInfoActivity {
        panel(organId).mBinding.practiceInfoLayout.performClick()
        val page = opened(PracticeInfoActivity::class.java)
        assertTrue(waitFor { page.mViewModel.data.value != null })
        return page
    }

    private fun PracticeInfoActivity.auditShown() = mBinding.auditStateLayout.visibility == View.VISIBLE

    @Test
    fun practiceInfoShowsProfileApprovedWithEdit() {
        val b = practiceInfo().mBinding
        assertEquals("示例市人民医院", b.workHisName.text.toString())
        assertEquals("心内科", b.departmentName.text.toString())
        assertEquals("主治医师", b.workTitle.text.toString())
        assertEquals("泰山北路一段88号", b.addressDetail.text.toString())
        assertEquals("高血压、冠心病、心律失常的诊治", b.skilledDesc.text.toString())
        assertEquals(View.GONE, b.auditStateLayout.visibility)
        assertEquals(View.VISIBLE, b.edit.visibility)
    }

    @Test
    fun rejectedProfileShowsTheReasonAndAResubmitShowsAuditing() {
        val info = practiceInfo(OTHER_ORGAN)
        assertTrue(info.auditShown())
        assertEquals("审核未通过", info.mBinding.auditState.text.toString())
        assertEquals("简介中含有联系方式，请修改后重新提交", info.mBinding.auditDesc.text.toString())

        info.mBinding.edit.performClick()
        val editor = opened(EditIntroductionSkilledActivity::class.java)
        editor.mBinding.introductionEdit.setText("擅长中西医结合治疗心血管病。")
        editor.mBinding.submitText.performClick()
        assertTrue(waitFor { info.mViewModel.data.value?.status == "INIT" })
        assertEquals("审核中", info.mBinding.auditState.text.toString())
        assertEquals("修改的资料正在审核中，审核通过后生效", info.mBinding.auditDesc.text.toString())
        assertEquals(View.GONE, info.mBinding.edit.visibility)
    }

    @Test
    fun editorOpensWithCurrentTextsAndSavingOneKeepsTheOther() {
        val info = practiceInfo()
        info.mBinding.edit.performClick()
        val editor = opened(EditIntroductionSkilledActivity::class.java)
        // One title bar: the page's own.
        assertSame(editor.mBinding.root, editor.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        assertEquals("从事心血管内科临床工作十余年。", editor.mBinding.introductionEdit.text.toString())
        assertEquals("15/", editor.mBinding.introductionLimitText.text.toString())

        editor.mBinding.skilledEdit.setText("高血压、心力衰竭")
        editor.mBinding.submitText.performClick()
        assertEquals("修改成功，审核中...", toast("修改成功，审核中..."))
        assertTrue(waitFor { editor.isFinishing })
        val kept = practice()
        assertEquals("从事心血管内科临床工作十余年。", kept.introduction)
        assertEquals("高血压、心力衰竭", kept.profession)
        assertEquals("INIT", kept.status)
        // The practice page reloads on the editor's event.
        assertTrue(waitFor { info.mBinding.skilledDesc.text.toString() == "高血压、心力衰竭" && info.auditShown() })
    }

    @Test
    fun editorRequiresBothTexts() {
        practiceInfo().mBinding.edit.performClick()
        val editor = opened(EditIntroductionSkilledActivity::class.java)
        editor.mBinding.introductionEdit.setText("")
        editor.mBinding.submitText.performClick()
        assertEquals("请输入个人简介", toast("请输入个人简介"))
        editor.mBinding.introductionEdit.setText("新简介")
        editor.mBinding.skilledEdit.setText("")
        editor.mBinding.submitText.performClick()
        assertEquals("请输入擅长", toast("请输入擅长"))
        assertFalse(editor.isFinishing)
        assertEquals("APPROVE", practice().status)
    }

    @Test
    fun noticeEditorSavesAndOpensAgainWithTheNewNotice() {
        val panel = panel()
        panel.mBinding.noticeLayout.performClick()
        val editor = opened(HomeNoticeActivity::class.java)
        assertSame(editor.mBinding.root, editor.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        assertEquals("本周三下午停诊，急症请到门诊就医。", editor.mBinding.noticeEdit.text.toString())

        editor.mBinding.noticeEdit.setText("下周一起恢复门诊")
        editor.mBinding.submitText.performClick()
        assertEquals("更新公告成功", toast("更新公告成功"))
        assertTrue(waitFor { editor.isFinishing })
        assertEquals("下周一起恢复门诊", business().notice)
        assertTrue(waitFor { panel.mBinding.noticeText.text.toString() == "下周一起恢复门诊" })

        // Opened again, the editor holds the notice just saved, not the one loaded with the panel.
        panel.mBinding.noticeLayout.performClick()
        assertEquals("下周一起恢复门诊", opened(HomeNoticeActivity::class.java).mBinding.noticeEdit.text.toString())
    }

    @Test
    fun emptyNoticeIsRefusedOnThePageAndBlankOneByTheServer() {
        panel().mBinding.noticeLayout.performClick()
        val editor = opened(HomeNoticeActivity::class.java)
        editor.mBinding.noticeEdit.setText("")
        editor.mBinding.submitText.performClick()
        assertEquals("请输入公告内容", toast("请输入公告内容"))
        assertTrue(noPageStarted())

        editor.mBinding.noticeEdit.setText("   ")
        editor.mBinding.submitText.performClick()
        assertEquals("公告内容不能为空", toast("公告内容不能为空"))
        assertFalse(editor.isFinishing)
        assertEquals("本周三下午停诊，急症请到门诊就医。", business().notice)
    }
}
