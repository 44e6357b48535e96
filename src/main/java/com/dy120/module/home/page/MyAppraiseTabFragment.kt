/*
 * Shows a paged list of appraisals for one type and opens an appeal screen for a chosen item. The
 * refresh and load-more listeners set the shared mPageNum, then call initRequest, which asks
 * MyAppraiseVm for that page. The appraiseList observer reads the same mPageNum to decide whether
 * to replace the list or append to it. Because of this, the page number must be set before each
 * request is sent.
 */
package com.dy120.module.home.page

import android.content.Intent
import android.os.Bundle
import com.dy120.module.common.base.BaseFragment
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.entity.home.AppraiseData
import com.dy120.module.home.R
import com.dy120.module.home.databinding.HomeFragmentMyAppraiseTabBinding
import com.dy120.module.home.page.adapter.MyAppraiseTabAdapter
import com.dy120.module.home.vm.MyAppraiseVm
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyAppraiseTabFragment : BaseFragment<HomeFragmentMyAppraiseTabBinding, MyAppraiseVm>() {
    override val mViewModel: MyAppraiseVm by viewModel()

    /**
     * Reads the "type" argument that newInstance stores, falling back to "all" when the key is
     * absent; requireArguments throws if the fragment has no arguments.
     */
    private val mType by lazy {
        requireArguments().getString("type", "all")
    }

    private val mAdapter by lazy { MyAppraiseTabAdapter() }
    /**
     * Page numbers start at 1: a refresh resets this to 1, and each load-more raises it, so two
     * load-mores after a refresh request page 3.
     */
    private var mPageNum = 1

    override fun afterCreate(savedInstanceState: Bundle?) {
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.isStateViewEnable = true
        mAdapter.setStateViewLayout(requireContext(), getEmptyLayout())
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.appraiseList.observe(this) {
            // The first page replaces the list, later pages are appended
            if (mPageNum == 1) {
                mBinding.refresh.finishRefresh()
                mAdapter.submitList(it)
            } else {
                mBinding.refresh.finishLoadMore()
                it?.let { it1 -> mAdapter.addAll(it1) }
            }
        }
    }

    override fun initRequest() {
        // A request is sent only when an organ id is available, and it carries the current page
        // number and type.
        LoginHelper.getOrganId()?.let {
            mViewModel.getAppraiseList(mPageNum, it, mType)
        }
    }

    override fun setListener() {
        super.setListener()
        mBinding.refresh.setOnRefreshListener {
            mPageNum = 1
            initRequest()
        }
        mBinding.refresh.setOnLoadMoreListener {
            mPageNum++
            initRequest()
        }

        // Casts the tapped item to AppraiseData and sends it as the "data" extra, so AppraiseData
        // must be a type that putExtra accepts.
        mAdapter.addOnItemChildClickListener(R.id.btnApply) { adapter, _, index ->
            val data = adapter.items[index] as AppraiseData
            startActivity(Intent(requireContext(), AppraiseAppealActivity::class.java).apply {
                putExtra("data", data)
            })
        }
    }

    companion object {
        /**
         * Stores the type under the same "type" key that mType reads.
         */
        fun newInstance(type: String): MyAppraiseTabFragment {
            val args = Bundle()
            args.putString("type", type)
            val fragment = MyAppraiseTabFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
