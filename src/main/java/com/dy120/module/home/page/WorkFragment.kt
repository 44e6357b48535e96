/*
 * Runs the work tab: a four-column grid of service menu entries and a row of statistics. Both come
 * from WorkVm LiveData, which initRequest fills by calling getMenu and getHomeStatistics. The menu
 * observer passes serviceList to the adapter only when it is non-null, so a null list leaves the
 * old items shown. The statistics observer writes each figure to its text view and puts in a
 * default for a missing field.
 */
package com.dy120.module.home.page

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.dy120.lib.base.extra.isNotNullOrEmpty
import com.dy120.module.common.R
import com.dy120.module.common.base.BaseFragment
import com.dy120.module.home.databinding.HomeFragmentWorkBinding
import com.dy120.module.home.page.adapter.HomeWorkMenuAdapter
import com.dy120.module.home.vm.WorkVm
import org.koin.androidx.viewmodel.ext.android.viewModel

class WorkFragment : BaseFragment<HomeFragmentWorkBinding, WorkVm>() {

    override val mViewModel by viewModel<WorkVm>()

    private val mMenuAdapter by lazy {
        HomeWorkMenuAdapter()
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // Only the first segment gets colorYellow; the second keeps the view's own color.
        SpanUtils.with(mBinding.tvLabel).append("诊疗").setForegroundColor(ColorUtils.getColor(R.color.colorYellow))
            .append("数据").create()
        mBinding.rvCommonUtils.layoutManager = GridLayoutManager(requireContext(),4)
        mBinding.rvCommonUtils.adapter = mMenuAdapter

    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.menuList.observe(this){
            if (it.serviceList != null)
                mMenuAdapter.submitList(it.serviceList)
        }
        mViewModel.statistics.observe(this){ data->
            if (data!=null) {
                if (data.todayAdmAmount != null){
                    mBinding.tvToday.text = data.todayAdmAmount.toString()
                }else
                    mBinding.tvToday.text = "0"
                if (data.totalAdmAmount != null){
                    mBinding.tvTotal.text = data.totalAdmAmount.toString()
                }else mBinding.tvTotal.text = "0"
                // A score of 95 shows as "95%". A null or empty score shows "100%", while the
                // missing counters above show "0".
                if (data.totalScore.isNotNullOrEmpty()) {
                    mBinding.tvAppeal.text = "${data.totalScore}%"
                }else mBinding.tvAppeal.text = "100%"
                if (data.fansCount != null){
                    mBinding.tvFans.text = data.fansCount.toString()
                }else mBinding.tvFans.text = "0"
            }
        }
    }

    override fun initRequest() {
        mViewModel.getMenu()
        mViewModel.getHomeStatistics()
    }

    override fun setListener() {
        super.setListener()
        mBinding.ivSearch.setOnClickListener{
            navigate(SearchActivity::class.java)
        }
    }
}
