/*
 * Shows the online schedule list: the adapter gets an empty-state view reading "暂无排班" and is
 * attached to the recycler view, getScheduleOnline fills the view model's schedule data, and the
 * observer passes each result list to the adapter. Tapping an item's morning or afternoon row
 * opens that half-day's detail popup only when its state is not "停诊" and its service type is
 * exactly 0.
 */
package com.dy120.module.schedule.page

import android.os.Bundle
import android.widget.TextView
import com.dy120.module.common.R
import com.dy120.module.common.base.BaseFragment
import com.dy120.module.entity.schedule.ScheduleBean
import com.dy120.module.schedule.databinding.ScheduleFragmentTabScheduleBinding
import com.dy120.module.schedule.page.adapter.MyScheduleAdapter
import com.dy120.module.schedule.vm.MyScheduleVm
import com.dy120.module.schedule.widget.OnlineScheduleDetailPopup
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.lxj.xpopup.XPopup

/**
 * 网络排班页面-页面fragment
 */
class ScheduleOnlineFragment: BaseFragment<ScheduleFragmentTabScheduleBinding, MyScheduleVm>() {

    override val mViewModel: MyScheduleVm by viewModel()

    private val mAdapter: MyScheduleAdapter by lazy {
        MyScheduleAdapter()
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        mAdapter.isStateViewEnable = true
        // The layout must be set first, because the next line reads stateView; if that view or
        // tvContent is missing, the ?. calls leave the text unset.
        mAdapter.setStateViewLayout(requireContext(), getEmptyLayout())
        mAdapter.stateView?.findViewById<TextView>(R.id.tvContent)?.text = "暂无排班"
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun initObserve() {
        super.initObserve()
        // Each emission replaces the whole displayed list with res.results.
        mViewModel.schedule.observe(this) { res ->
            mAdapter.submitList(res.results)
        }
    }


    override fun initRequest() {
        mViewModel.getScheduleOnline()
    }

    override fun setListener() {
        super.setListener()
        mAdapter.addOnItemChildClickListener(com.dy120.module.schedule.R.id.llRow1) { ada, _, pos ->
            (ada.items[pos] as ScheduleBean).timeRangeScheduling?.morning?.let {
                // A "停诊" state, a null service type or any type other than 0 leaves the tap
                // without a popup.
                if ("停诊" != it.state && null != it.scheduleServiceType && 0 == it.scheduleServiceType) {
                    XPopup.Builder(context).asCustom(OnlineScheduleDetailPopup(requireActivity(), it)).show()
                }
            }
        }
        mAdapter.addOnItemChildClickListener(com.dy120.module.schedule.R.id.llRow2) { ada, _, pos ->
            (ada.items[pos] as ScheduleBean).timeRangeScheduling?.afternoon?.let {
                // Same rule as the morning row, applied to the afternoon slot.
                if ("停诊" != it.state && null != it.scheduleServiceType && 0 == it.scheduleServiceType) {
                    XPopup.Builder(context).asCustom(OnlineScheduleDetailPopup(requireActivity(), it)).show()
                }
            }
        }
    }
}
