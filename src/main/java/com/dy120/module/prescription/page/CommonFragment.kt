/*
 * Shows a paged, pull-to-refresh list of common medicines, using a view model shared with the
 * hosting activity. Refresh and load-more set mPageNum before querying, and the observer reads it
 * to replace or append the list. It stops paging once current equals pages. Tapping add on a
 * medicine that is not unshelved launches a result contract with it, and a non-null result goes
 * into the activity's cart fragment.
 */
package com.dy120.module.prescription.page

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.dy120.module.common.base.BaseFragment
import com.dy120.module.entity.prescribe.Medicine
import com.dy120.module.prescription.R
import com.dy120.module.prescription.databinding.PresFragmentMedicinesBinding
import com.dy120.module.prescription.page.adapter.CommonAdapter
import com.dy120.module.prescription.vm.WesternMedicineVm
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class CommonFragment : BaseFragment<PresFragmentMedicinesBinding, WesternMedicineVm>() {

    companion object {
        fun newInstance(admId: String): CommonFragment {
            val fragment = CommonFragment()
            val bundle = Bundle()
            bundle.putString("adm_id", admId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * activityViewModel scopes this instance to the activity, so other screens of that activity
     * share the same common data.
     */
    override val mViewModel: WesternMedicineVm by activityViewModel()
    private val mAdapter: CommonAdapter by lazy { CommonAdapter() }
    /**
     * Page last requested, starting at 1; the observer relies on it matching the response it
     * receives.
     */
    private var mPageNum = 1
    private var usageLauncher: ActivityResultLauncher<Medicine>? = null

    override fun afterCreate(savedInstanceState: Bundle?) {
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setStateViewLayout(requireContext(), getEmptyLayout())
        // Starts from an empty list until the first page is observed.
        mAdapter.submitList(null)
        val activity = (requireActivity() as WesternMedicineActivity)

        // Registered on the activity's registry under the key "data"; a null result is ignored.
        usageLauncher = requireActivity().activityResultRegistry.register(
            "data",
            MyActivityResultContract()
        ) {
            if (it != null) {
                activity.mCartFragment?.addSingle2Cart(it)
            }
        }
    }

    override fun initObserve() {
        super.initObserve()

        mViewModel.common.observe(this) {
            if (it.records != null) {
                // the first page replaces the list, later pages are appended
                if (mPageNum == 1) {
                    mAdapter.submitList(it.records)
                    // For example, current 3 with pages 3 ends paging; current 1 with pages 3
                    // leaves load-more open.
                    if (it.current != it.pages) {
                        mBinding.refreshLayout.finishRefresh()
                    } else {
                        mBinding.refreshLayout.finishRefreshWithNoMoreData()
                    }
                } else {
                    mAdapter.addAll(it.records!!)
                    if (it.current != it.pages) {
                        mBinding.refreshLayout.finishLoadMore()
                    } else {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            }
        }

    }

    override fun initRequest() {
        mViewModel.queryCommonMedicines(mPageNum)
    }

    override fun setListener() {
        super.setListener()

        mBinding.refreshLayout.setOnRefreshListener {
            mPageNum = 1
            mViewModel.queryCommonMedicines(mPageNum)
        }

        mBinding.refreshLayout.setOnLoadMoreListener {
            // After page 2 is shown, load-more asks for page 3, which the observer appends.
            mPageNum += 1
            mViewModel.queryCommonMedicines(mPageNum)
        }

        mAdapter.addOnItemChildClickListener(R.id.ivAdd) { adapter, _, position ->
            val data = adapter.items[position] as Medicine
            // Unshelved medicines cannot be added, so their tap does nothing.
            if (!data.isUnShelve()) {
                usageLauncher?.launch(data)
            }
        }
    }

}
