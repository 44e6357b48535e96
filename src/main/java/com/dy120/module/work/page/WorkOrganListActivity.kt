/*
 * Shows a list of practice organisations, each of which opens its own management screen when
 * tapped. The view model's getWorkManager call fills workManagerList. The observer hands that list
 * to the adapter and also ends the pull-to-refresh indicator. Pulling to refresh re-runs the same
 * request, so the first load and every refresh finish in that one observer.
 */
package com.dy120.module.work.page

import android.os.Bundle
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.entity.work.WorkManagerRes
import com.dy120.module.work.databinding.WorkActivityOrganListBinding
import com.dy120.module.work.page.adapter.WorkOrganListAdapter
import com.dy120.module.work.vm.WorkOrganListVm
import org.koin.androidx.viewmodel.ext.android.viewModel

class WorkOrganListActivity : BaseActivity<WorkActivityOrganListBinding, WorkOrganListVm>() {

    override val mViewModel: WorkOrganListVm by viewModel()

    /**
     * Created on first use and reused for the life of this activity instance.
     */
    private val mAdapter by lazy {
        WorkOrganListAdapter()
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        setBarTitle("执业机构列表")

        mBinding.organRecyclerView.adapter = mAdapter
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.workManagerList.observe(this) {
            // Called on every emission, including the first load when no refresh gesture is
            // active.
            mBinding.refreshLayout.finishRefresh()
            mAdapter.submitList(it)
        }
    }

    override fun initRequest() {
        mViewModel.getWorkManager()
    }

    override fun setListener() {
        super.setListener()
        mBinding.refreshLayout.setOnRefreshListener {
            initRequest()
        }

        // The cast assumes every adapter item is a WorkManagerRes, which holds because only
        // workManagerList is ever submitted.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val data = (adapter.items[position] as WorkManagerRes)
            data.run {
                // organName and organId must be non-null here because of the non-null assertions.
                // organCode, stampStatus and isCertification are passed on as they are.
                WorkManagerActivity.start(
                    this@WorkOrganListActivity, organName!!, organId!!, organCode,
                    stampStatus, isCertification
                )
            }
        }
    }
}
