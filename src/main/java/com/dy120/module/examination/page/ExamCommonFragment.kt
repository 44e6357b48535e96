/*
 * Shows a paged list of common exam items that comes from a view model shared with the hosting
 * activity, with pull-to-refresh, load-more and an add-to-cart action on each row. The listeners
 * set mPageNum before each request, and the observer reads it when the results arrive to choose
 * whether to replace or append them.
 */
package com.dy120.module.examination.page

import android.os.Bundle
import com.dy120.module.common.base.BaseFragment
import com.dy120.module.examination.R
import com.dy120.module.examination.databinding.ExamFragmentExaminationBinding
import com.dy120.module.examination.page.adapter.CommonAdapter
import com.dy120.module.examination.vm.ExaminationVm
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ExamCommonFragment : BaseFragment<ExamFragmentExaminationBinding, ExaminationVm>() {

    /**
     * The current page starts at 1, and it must hold the requested page by the time that page's
     * results arrive.
     */
    private var mPageNum: Int = 1
    private val mAdapter: CommonAdapter by lazy { CommonAdapter() }

    override val mViewModel: ExaminationVm by activityViewModel()

    override fun afterCreate(savedInstanceState: Bundle?) {
        mBinding.recyclerView.adapter = mAdapter
        // Shows the empty layout in place of the list while the adapter holds no items.
        mAdapter.isStateViewEnable = true
        mAdapter.setStateViewLayout(requireContext(), getEmptyLayout())
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.run {
            common.observe(this@ExamCommonFragment) {
                // Page 1, as after a refresh, replaces the whole list; any later page is appended.
                if (mPageNum == 1) {
                    mAdapter.submitList(it)
                    mBinding.refreshLayout.finishRefresh()
                } else {
                    mAdapter.addAll(it)
                    mBinding.refreshLayout.finishLoadMore()
                }
            }
        }
    }

    override fun initRequest() {
        mViewModel.getExamCommon(mPageNum)
    }

    override fun setListener() {
        super.setListener()
        mBinding.refreshLayout.run {
            // refresh: reload from the first page
            setOnRefreshListener {
                mPageNum = 1
                mViewModel.getExamCommon(mPageNum)
            }
            // load more: request the next page
            setOnLoadMoreListener {
                // The page number is raised before the call, so the first load-more asks for page
                // 2.
                mPageNum++
                mViewModel.getExamCommon(mPageNum)
            }
        }
        // The add icon passes the tapped item to the activity's cart fragment; if that fragment is
        // null, nothing happens.
        mAdapter.addOnItemChildClickListener(R.id.ivAdd) { adapter, _, position ->
            (requireActivity() as ExaminationActivity).mCartFragment?.add2Cart(adapter.items[position])
        }
    }
}
