/*
 * Shows a paged list of records for one status code and patient id read from its arguments, and
 * opens an edit or a detail screen when a row is tapped. Pull-to-refresh resets mPageNum to 1 and
 * load-more increments it. The emrRes observer reads mPageNum when a response arrives to decide
 * whether to replace the list or append to it. A true "updateEmrList" bus event restarts the list
 * from page 1.
 */
package com.dy120.module.emr.page

import android.content.Intent
import android.os.Bundle
import com.dy120.module.common.base.BaseFragment
import com.dy120.module.emr.databinding.EmrFragmentTabBinding
import com.dy120.module.emr.page.adapter.EmrListAdapter
import com.dy120.module.emr.vm.EMRListVm
import com.dy120.module.entity.emr.EmrBean
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class EmrTabFragment : BaseFragment<EmrFragmentTabBinding, EMRListVm>() {
    companion object {
        fun newInstance(index: Int, patientId: String?): EmrTabFragment = EmrTabFragment().apply {
            arguments = Bundle().apply {
                putString("id", patientId)
                putInt("index", index)
            }
        }
    }

    override val mViewModel: EMRListVm by viewModel()
    /**
     * -1 is used when the argument is absent, which is the same code the "all" tab uses.
     */
    private val status by lazy { requireArguments().getInt("index", -1) }
    private val patientId by lazy { requireArguments().getString("id") }
    /**
     * This counter is shared by the listeners and the observer. A response is handled by whatever
     * page number is current when it arrives, not by the page it was requested for.
     */
    private var mPageNum = 1
    private val mAdapter by lazy { EmrListAdapter() }

    override fun afterCreate(savedInstanceState: Bundle?) {
        mBinding.emrRV.setAdapter(mAdapter)
        with(mAdapter) {
            isStateViewEnable = true
            setStateViewLayout(requireContext(), getEmptyLayout())
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.run {
            // For example, after two load-mores mPageNum is 3, so the result is appended and only
            // the load-more indicator is finished; page 1 replaces the list and ends the refresh
            // indicator instead.
            emrRes.observe(this@EmrTabFragment) { res ->
                if (mPageNum == 1) {
                    with(mBinding) {
                        emrRefresh.finishRefresh()
                        mAdapter.submitList(res.list)
                    }
                } else {
                    with(mBinding) {
                        emrRefresh.finishLoadMore()
                        // A null list on a later page adds nothing but still stops the load-more
                        // indicator.
                        res.list?.let { mAdapter.addAll(it) }
                    }
                }
            }
        }

        // Only true resets paging and reloads; false is ignored.
        LiveEventBus.get<Boolean>("updateEmrList").observe(this) { reload ->
            if (reload) {
                mPageNum = 1
                initRequest()
            }
        }
    }

    override fun initRequest() {
        mViewModel.getEmrList(status, mPageNum, patientId)
    }

    override fun setListener() {
        super.setListener()
        with(mBinding) {
            emrRefresh.apply {
                setOnRefreshListener {
                    mPageNum = 1
                    mViewModel.getEmrList(status, mPageNum, patientId)
                }
                setOnLoadMoreListener {
                    // The page number is advanced before the request, so the response observer
                    // sees a page above 1 and appends.
                    ++mPageNum
                    mViewModel.getEmrList(status, mPageNum, patientId)
                }
            }
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.items[position] as EmrBean
            if (bean.status == 0 || 2 == bean.status) { // 待确认或待签名时可编辑
                // Both target screens receive the same two extras, so only the screen chosen by
                // status differs.
                val intent = Intent(requireContext(), EditEMRActivity::class.java)
                intent.putExtra("adm_id", bean.admId)
                intent.putExtra("organCode", bean.organCode)
                startActivity(intent)
            } else {
                val intent = Intent(requireContext(), EMRDetailActivity::class.java)
                intent.putExtra("adm_id", bean.admId)
                intent.putExtra("organCode", bean.organCode)
                startActivity(intent)
            }
        }
    }
}
