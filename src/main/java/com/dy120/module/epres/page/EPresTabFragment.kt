/*
 * Shows one tab of a paged prescription list. newInstance stores the tab index in the arguments,
 * afterCreate turns it into a status filter and attaches the adapter, and initRequest asks the
 * view model for page mPageIndex with that filter. The presList observer replaces the list on page
 * 1 and appends on later pages. Pull-to-refresh and a true "stopPresSuccess" event reset to page
 * 1, while load-more moves one page ahead.
 */
package com.dy120.module.epres.page

import android.os.Bundle
import androidx.core.os.bundleOf
import com.dy120.module.common.base.BaseFragment
import com.dy120.module.epres.databinding.EpresFragmentTabBinding
import com.dy120.module.epres.page.adapter.TabAdapter
import com.dy120.module.epres.vm.EPresListVm
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class EPresTabFragment : BaseFragment<EpresFragmentTabBinding, EPresListVm>() {

    companion object {
        fun newInstance(index: Int): EPresTabFragment {
            val fragment = EPresTabFragment()
            val bundle = bundleOf("index" to index)
            fragment.arguments = bundle
            return fragment
        }
    }

    override val mViewModel: EPresListVm by viewModel()
    /**
     * Read lazily from the arguments; a missing index gives 0, which falls to the else branch and
     * means no status filter.
     */
    private val mIndex: Int by lazy { requireArguments().getInt("index", 0) }

    private var mStatus: List<Int>? = null
    private var mPageIndex = 1

    private val mAdapter: TabAdapter by lazy { TabAdapter() }

    override fun afterCreate(savedInstanceState: Bundle?) {

        // 按 tab 索引确定查询的处方状态，null 表示不限状态
        mStatus = when (mIndex) {
            1 -> listOf(8, 10)
            2 -> listOf(4)
            3 -> listOf(11)
            else -> null
        }

        mBinding.recyclerView.adapter = mAdapter
        mAdapter.isStateViewEnable = true
        mAdapter.setStateViewLayout(requireContext(), getEmptyLayout())

    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.presList.observe(this) { res ->
            if (mPageIndex == 1) { // 第一页，刷新
                // When current equals pages, the footer is told there is no more data; for
                // example, with current 1 and pages 1, load-more stops after the first page.
                if (res.current != res.pages) mBinding.refresh.finishRefresh()
                else mBinding.refresh.finishRefreshWithNoMoreData()
                mAdapter.submitList(res.records)
            } else { // 后续页，追加到列表末尾
                if (res.current != res.pages) mBinding.refresh.finishLoadMore()
                else mBinding.refresh.finishLoadMoreWithNoMoreData()
                // Null records on a later page leave the existing items as they are.
                res.records?.let { mAdapter.addAll(it) }
            }
        }
        //收到处方停诊消息
        LiveEventBus.get<Boolean>("stopPresSuccess").observe(this) {
            if (it) {
                mPageIndex = 1
                initRequest()
            }
        }
    }

    override fun initRequest() {
        mViewModel.queryPreList(mPageIndex, mStatus?.toMutableList())
    }

    override fun setListener() {
        super.setListener()
        mBinding.refresh.setOnRefreshListener { // 设置下拉刷新监听器
            mPageIndex = 1
            initRequest()
        }
        mBinding.refresh.setOnLoadMoreListener { // 设置上拉加载更多监听器
            // The page is advanced before the request, so after page 1 the next call asks for page
            // 2.
            mPageIndex++
            initRequest()
        }
    }

}
