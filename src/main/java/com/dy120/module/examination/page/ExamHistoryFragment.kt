/*
 * Shows a paged exam history list for one admission id and organ code, filling a HistoryAdapter
 * from the history LiveData of ExaminationVm. Refresh and load-more both set mPageNum and then
 * call initRequest, and the observer reads that same counter to decide whether results replace or
 * extend the list. Item clicks either toggle a row's expansion or hand history entries to the host
 * activity's cart fragment.
 */
package com.dy120.module.examination.page

import android.os.Bundle
import com.dy120.module.common.base.BaseFragment
import com.dy120.module.entity.examination.HistoryItemBean
import com.dy120.module.examination.R
import com.dy120.module.examination.databinding.ExamFragmentExaminationBinding
import com.dy120.module.examination.page.adapter.HistoryAdapter
import com.dy120.module.examination.vm.ExaminationVm
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Arguments go through newInstance and its Bundle, which survives fragment recreation; the
 * constructor stays public so FragmentManager can re-create the fragment.
 */
class ExamHistoryFragment : BaseFragment<ExamFragmentExaminationBinding, ExaminationVm>() {

    companion object {
        fun newInstance(admId: String, organCode: String): ExamHistoryFragment {
            val fragment = ExamHistoryFragment()
            val bundle = Bundle().apply {
                putString("adm_id", admId)
                putString("organCode", organCode)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private val mAdmId: String? by lazy { arguments?.getString("adm_id") }
    private val mOrganCode: String? by lazy { arguments?.getString("organCode") }

    private val mAdapter by lazy { HistoryAdapter() }
    /**
     * Scoped to the hosting activity, so this view model instance is shared with the activity
     * rather than owned by this fragment.
     */
    override val mViewModel: ExaminationVm by activityViewModel()

    // Page numbering starts at 1; page 1 replaces the list, later pages append.
    private var mPageNum = 1


    override fun afterCreate(savedInstanceState: Bundle?) {
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.isStateViewEnable = true
        mAdapter.setStateViewLayout(requireContext(), getEmptyLayout())
    }

    override fun initObserve() {
        super.initObserve()
        // Page 1 replaces the list even when the result is empty; later pages only append
        // non-empty results, but always stop the load-more indicator.
        mViewModel.history.observe(this) {
            if (mPageNum == 1) {
                mAdapter.submitList(it)
                mBinding.refreshLayout.finishRefresh()
            } else {
                if (!it.isNullOrEmpty()) {
                    mAdapter.addAll(it)
                }
                mBinding.refreshLayout.finishLoadMore()
            }
        }
    }

    override fun initRequest() {
        // Both values come from the newInstance Bundle; if either is absent no request is sent.
        if (mAdmId != null && mOrganCode != null) {
            mViewModel.getExamHistory(mPageNum, mAdmId!!, mOrganCode!!)
        }
    }

    override fun setListener() {
        super.setListener()
        mBinding.refreshLayout.setOnRefreshListener {
            mPageNum = 1
            initRequest()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request so the observer treats the reply as an append; after
            // page 1, load-more asks for page 2.
            ++mPageNum
            initRequest()
        }

        mAdapter.addOnItemChildClickListener(R.id.llExpand) { adapter, _, position ->
            val item = adapter.items[position]
            item.isExpand = !item.isExpand
            mAdapter.notifyItemChanged(position)
        }

        // Requires the host to be ExaminationActivity, or the cast throws; a null mCartFragment
        // silently skips the add.
        val activity = requireActivity() as ExaminationActivity
        mAdapter.addOnItemChildClickListener(R.id.ivAdd) { adapter, _, position ->
            activity.mCartFragment?.addHistory2Cart(adapter.items[position].list)
        }

        mAdapter.clickListener = object : HistoryAdapter.IHistoryClickListener {
            override fun add(bean: HistoryItemBean) {
                // A single entry is wrapped in a list so it uses the same cart call as the
                // whole-group add.
                activity.mCartFragment?.addHistory2Cart(listOf(bean))
            }
        }
    }
}
