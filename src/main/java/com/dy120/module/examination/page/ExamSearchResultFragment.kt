/*
 * Shows paged exam search results from the activity-shared SearchVm and, when an admission id is
 * given, hosts a cart child fragment that receives picked items. newInstance packs the arguments,
 * and afterCreate reads them to attach the adapter and build the cart. Refresh and load-more
 * request pages through searchExam. The search observer then replaces or appends records and stops
 * the matching indicator.
 */
package com.dy120.module.examination.page

import android.os.Bundle
import com.blankj.utilcode.util.FragmentUtils
import com.dy120.module.common.base.BaseFragment
import com.dy120.module.entity.examination.UsedArcRes
import com.dy120.module.examination.R
import com.dy120.module.examination.databinding.ExamFragmentSearchResultBinding
import com.dy120.module.examination.page.adapter.SearchAdapter
import com.dy120.module.examination.vm.SearchVm
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ExamSearchResultFragment : BaseFragment<ExamFragmentSearchResultBinding, SearchVm>() {

    /**
     * Shared with the host activity, so a search started elsewhere in that activity delivers its
     * results here.
     */
    override val mViewModel by activityViewModel<SearchVm>()
    private val mAdapter by lazy { SearchAdapter() }
    /**
     * Refresh resets this to 1 and load-more increments it before requesting, e.g. 2 becomes 3.
     */
    private var mPageNum = 1
    private var mClickPosition: Int? = null
    private var mCartFragment: CartFragment? = null
    private var mHasDiagnose : Boolean = false
    private var mOrganCode: String? = null

    override fun afterCreate(savedInstanceState: Bundle?) {
        mHasDiagnose = requireArguments().getBoolean("bool",false)
        mBinding.rvSearch.adapter = mAdapter
        mAdapter.setStateViewLayout(requireContext(), getEmptyLayout())
        // Starting from a null list lets the getEmptyLayout state view show before any result
        // arrives.
        mAdapter.submitList(null)
        arguments?.getString("adm_id").let { admId ->
            mOrganCode = arguments?.getString("organCode")
            // Without an admission id no cart exists, so add clicks and diagnose events do
            // nothing.
            if(admId != null){
                mCartFragment = CartFragment().apply {
                    this.admId = admId
                    organCode = this@ExamSearchResultFragment.mOrganCode
                    mHasDiagnose = this@ExamSearchResultFragment.mHasDiagnose
                }
                // The cart is shown inside this fragment's own container
                FragmentUtils.add(childFragmentManager, mCartFragment!!, mBinding.flCart.id)
            }
        }
    }

    override fun initRequest() {

    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.search.observe(this) { res ->
            mAdapter.mSearchKey = mViewModel.searchKey
            // The answer names its page, so a new search (page 1) after a load-more replaces the
            // list instead of being appended to it.
            res.current?.let { mPageNum = it }
            res.records?.let {
                if (mPageNum == 1) {
                    mAdapter.submitList(it)
                } else {
                    mAdapter.addAll(it)
                }
            }
            // Page 1 comes from a refresh or first search and later pages from load-more, so only
            // the matching indicator is stopped.
            if (mPageNum == 1) {
                mBinding.refreshLayout.finishRefresh()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
        }
        // Keeps the cart's diagnose flag current when a diagnosis succeeds elsewhere.
        LiveEventBus.get<Boolean>("makeDiagnosisSuccess").observe(this) {
            mCartFragment?.mHasDiagnose = it
        }
    }

    override fun setListener() {
        super.setListener()
        mBinding.refreshLayout.setOnRefreshListener {
            mPageNum = 1
            mViewModel.searchExam(mViewModel.searchKey!!, mOrganCode!!, mPageNum)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            mPageNum++
            mViewModel.searchExam(mViewModel.searchKey!!, mOrganCode!!, mPageNum)
        }
        mAdapter.addOnItemChildClickListener(R.id.ivAdd) { adapter, _, position ->
            mClickPosition = position
            val item = adapter.items[position] as UsedArcRes
            mCartFragment?.add2Cart(item)
        }
    }

    companion object {
        /**
         * These keys must match those read in afterCreate; hasDiagnose travels under "bool".
         */
        fun newInstance(admId: String, organCode: String, hasDiagnose: Boolean) = ExamSearchResultFragment().apply {
            arguments = Bundle().apply {
                putString("adm_id", admId)
                putString("organCode", organCode)
                putBoolean("bool",hasDiagnose)
            }
        }
    }

}
