/*
 * Hosts an examination-ordering screen for one admission. Intent extras supply the admission id,
 * organ code and type. Three fragments fill a view pager that changes page only through the tab
 * group, and a cart fragment is added when an admission id is known. The view model's admission
 * record decides whether a diagnosis exists; that flag is kept here for the search screen and
 * copied into the cart fragment. Event-bus messages either refetch the record after a diagnosis is
 * made or clear the cart and close the screen once an examination is submitted.
 */
package com.dy120.module.examination.page

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.FragmentUtils
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.common.expand.bindFragment
import com.dy120.module.common.route.RouteNav
import com.dy120.module.examination.databinding.ExamActivityExaminationBinding
import com.dy120.module.examination.vm.ExaminationVm
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.dy120.lib.base.mvvm.v.ActivityRoute

@ActivityRoute
class ExaminationActivity :
    BaseActivity<ExamActivityExaminationBinding, ExaminationVm>() {

    override val mViewModel: ExaminationVm by viewModel()
    private var mAdmissionId: String? = null
    private var mOrganCode: String? = null
    private var mServType: Int? = null
    /**
     * Cached diagnosis flag, set by the admission observer and passed to the search screen.
     */
    private var mHasDiagnose = false
    override fun isFullScreen() = true
    var mCartFragment: CartFragment? = null
    override fun afterCreate(savedInstanceState: Bundle?) {
        mAdmissionId = intent.getStringExtra("adm_id")
        mOrganCode = intent.getStringExtra("organCode")
        // Defaults to 0 when the extra is absent.
        mServType = intent.getIntExtra("type", 0)

        // The page order here fixes the indices the tab listener uses: 0 is common, 1 is template
        // and 2 is history.
        val list = arrayListOf<Fragment>().apply {
            add(ExamCommonFragment())
            add(ExamTemplateFragment())
            add(ExamHistoryFragment.newInstance(mAdmissionId!!, mOrganCode!!))
        }
        mBinding.viewPager.bindFragment(supportFragmentManager, lifecycle, list)
        // Swiping is disabled so pages change only through the tab group.
        mBinding.viewPager.setUserInputEnabled(false)
        if(mAdmissionId != null){
            mCartFragment = CartFragment().apply {
                admId = mAdmissionId
                organCode = mOrganCode
            }
            FragmentUtils.add(supportFragmentManager, mCartFragment!!, mBinding.cartContainer.id)
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.admission.observe(this) {
            // A hasDiagnose of 1 means a diagnosis exists; any other value shows the fallback text
            // and the make-diagnosis button.
            if (1 == it.hasDiagnose) {
                mHasDiagnose = true
                // With no cart fragment added, only the activity's own flag changes.
                mCartFragment?.mHasDiagnose = true
                mBinding.diagnosisText.text = it.diagnostic
                mBinding.makeDiagnosisButton.visibility = View.GONE
            } else {
                mHasDiagnose = false
                mCartFragment?.mHasDiagnose = false
                mBinding.diagnosisText.text = "当前问诊记录无西医诊断"
                mBinding.makeDiagnosisButton.visibility = View.VISIBLE
            }
        }
        LiveEventBus.get<Boolean>("successMakeExam").observe(this, {
            mCartFragment?.clearAll()
            finish()
        })
        // After a diagnosis is made elsewhere, the record is fetched again so the observer above
        // refreshes the text and the button.
        LiveEventBus.get<Boolean>("makeDiagnosisSuccess").observe(this, {
            mAdmissionId?.apply {
                mViewModel.getAdmissionRecord(this)
            }
        })
    }

    override fun initRequest() {
        mAdmissionId?.apply {
            mViewModel.getAdmissionRecord(this)
        }
    }

    override fun setListener() {
        super.setListener()
        mBinding.backButton.setOnClickListener { finish() }
        mBinding.makeDiagnosisButton.setOnClickListener { RouteNav.navMakeDiagnosis(mAdmissionId!!) }
        mBinding.searchButton.setOnClickListener {
            ExamSearchActivity.start(
                this,
                mOrganCode!!,
                mAdmissionId!!,
                mHasDiagnose
            )
        }
        // Any checked id other than template or history, including the common tab, shows page 0.
        mBinding.tabGroup.setOnCheckedChangeListener { radioGroup, i ->
            when (radioGroup.checkedRadioButtonId) {
                mBinding.templateRadio.id -> {
                    mBinding.viewPager.setCurrentItem(1, false)
                }
                mBinding.historyRadio.id -> {
                    mBinding.viewPager.setCurrentItem(2, false)
                }
                else -> {
                    mBinding.viewPager.setCurrentItem(0, false)
                }
            }
        }
    }
}
