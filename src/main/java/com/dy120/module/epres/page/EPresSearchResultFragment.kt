/*
 * Shows paged search results from the shared activity-scoped EPresSearchVm in a list with
 * pull-to-refresh and load-more. The refresh and load-more listeners only send queries. Results
 * arrive through the presList observer, which takes the page counter from the response's current
 * field. It then replaces the list on page 1 or appends otherwise, and ends whichever gesture
 * matches that page.
 */
package com.dy120.module.epres.page

import android.os.Bundle

import com.dy120.module.common.base.BaseFragment
import com.dy120.module.epres.databinding.EpresFragmentSearchResultBinding
import com.dy120.module.epres.page.adapter.TabAdapter
import com.dy120.module.epres.vm.EPresSearchVm

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class EPresSearchResultFragment : BaseFragment<EpresFragmentSearchResultBinding, EPresSearchVm>() {
    override val mViewModel: EPresSearchVm by activityViewModel()
    /**
     * Page number of the latest request; a response with a non-null current overwrites it, so
     * searches started elsewhere keep it in step.
     */
    private var mPageNum = 1
    private val mAdapter: TabAdapter by lazy { TabAdapter() }
    override fun afterCreate(savedInstanceState: Bundle?) {
        mBinding.recyclerView.setAdapter(mAdapter)
        mAdapter.setStateViewLayout(requireContext(),getEmptyLayout())
        mAdapter.isStateViewEnable = true
    }
    override fun initObserve() {
        super.initObserve()
        mViewModel.presList.observe(this){
            // A new search from the search bar or a history tag asks for page 1 again.
            it?.current?.let { c -> mPageNum = c }
            it?.records?.let {
                // For example, current 2 with ten records appends them, while current 1 replaces
                // the whole list.
                if (mPageNum == 1) mAdapter.submitList(it) else mAdapter.addAll(it)
            }
            if(mPageNum==1) mBinding.refresh.finishRefresh() else mBinding.refresh.finishLoadMore()
        }
    }

    override fun initRequest() {

    }

    override fun setListener() {
        super.setListener()
        // refresh: reload from the first page
        mBinding.refresh.setOnRefreshListener {
            mPageNum = 1
            mViewModel.queryPreList(index = mPageNum, key = mViewModel.searchKey)
        }
        // load more: request the next page
        mBinding.refresh.setOnLoadMoreListener {
            // Raised before the reply arrives; a reply carrying current then sets the final value.
            mPageNum++
            mViewModel.queryPreList(index = mPageNum, key = mViewModel.searchKey)
        }
    }
}
