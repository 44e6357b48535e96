/*
 * Hosts a two-page search screen whose pager shows search history on page 0 and results on page 1,
 * both built from the extras that start puts in the intent. The activity and the history fragment
 * share one SearchVm, so a search started from either lands in the same model. Pages change only
 * in code: from the search and back buttons, or when another page posts an index on the
 * "switchSearchExamIndex" event. Receiving "successMakeExam" closes the screen.
 */
package com.dy120.module.examination.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dy120.lib.base.mvvm.v.ActivityRoute
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.common.expand.bindFragment
import com.dy120.module.examination.databinding.ExamActivitySearchBinding
import com.dy120.module.examination.vm.SearchVm
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

@ActivityRoute
class ExamSearchActivity: BaseActivity<ExamActivitySearchBinding, SearchVm>() {

    private var mOrganCode: String? = null
    private var mAdmId: String? = null
    private var mHasDiagnose = false

    override fun isFullScreen() = true

    override fun initRequest() {
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // The keys must match those written by start; organCode and adm_id are unwrapped with !!
        // below and in the search listener, so both must be present.
        mOrganCode = intent.getStringExtra("organCode")
        mAdmId = intent.getStringExtra("adm_id")
        mHasDiagnose = intent.getBooleanExtra("bool", false)
        // List order fixes the page indexes (0 history, 1 results) that setCurrentItem calls and
        // posted indexes rely on.
        val fragmentList = mutableListOf<Fragment>()
        fragmentList.add(ExamSearchHistoryFragment.newInstance(mOrganCode!!))
        fragmentList.add(ExamSearchResultFragment.newInstance(mAdmId!!, mOrganCode!!, mHasDiagnose))
        mBinding.viewPager.bindFragment(supportFragmentManager, lifecycle, fragmentList)
        // Swiping is off, so only the code paths here and the event bus can change pages.
        mBinding.viewPager.isUserInputEnabled = false
    }

    override fun initObserve() {
        super.initObserve()

        // The history fragment posts 1 here after a tag tap.
        LiveEventBus.get<Int>("switchSearchExamIndex").observe(this) {
            mBinding.viewPager.setCurrentItem(it!!)
        }

        LiveEventBus.get<Boolean>("successMakeExam").observe(this) {
            finish()
        }
    }

    override fun setListener() {
        super.setListener()

        // On the results page, back returns to history instead of leaving the screen.
        mBinding.ivBack.setOnClickListener {
            if(mBinding.viewPager.currentItem == 0) {
                onBackPress()
            } else {
                mBinding.viewPager.setCurrentItem(0)
            }
        }

        mBinding.tvSearch.setOnClickListener {
            // Blank input is ignored; otherwise the query goes to the shared view model before the
            // pager shows results.
            if(mBinding.etSearch.text.isNullOrEmpty()) return@setOnClickListener
            mViewModel.searchExam(mBinding.etSearch.text.toString(), mOrganCode!!, 1)
            mBinding.viewPager.setCurrentItem(1)
        }
    }

    override val mViewModel by viewModel<SearchVm>()

    companion object {
        fun start(context: Context, organCode: String, admId: String, hasDiagnose: Boolean) {
            val intent = Intent(context, ExamSearchActivity::class.java)
            intent.putExtra("organCode", organCode)
            intent.putExtra("adm_id", admId)
            intent.putExtra("bool", hasDiagnose)
            context.startActivity(intent)
        }
    }
}
