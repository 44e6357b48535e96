/*
 * Shows schedule entries from MyScheduleVm in a recycler view with an empty-state view.
 * initRequest calls getSchedule, the schedule LiveData emits, and the observer replaces the
 * adapter's list with its results. Each row has a morning area (llRow1) and an afternoon area
 * (llRow2). Tapping one opens OfflineScheduleDetailPopup for that half-day only if the slot is
 * present, not in the "停诊" state, and has scheduleServiceType 1.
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
import com.dy120.module.schedule.widget.OfflineScheduleDetailPopup
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.lxj.xpopup.XPopup

class ScheduleOfflineFragment : BaseFragment<ScheduleFragmentTabScheduleBinding, MyScheduleVm>() {
    override val mViewModel: MyScheduleVm by viewModel()

    /**
     * Created lazily, on first use in afterCreate, where the empty-state view is configured before
     * the adapter is attached to the recycler view.
     */
    private val mAdapter by lazy { MyScheduleAdapter() }
    override fun afterCreate(savedInstanceState: Bundle?) {
        mAdapter.isStateViewEnable = true
        mAdapter.setStateViewLayout(requireContext(), getEmptyLayout())
        // stateView and tvContent are both null-checked, so if the empty layout has no tvContent
        // view, its default text is left unchanged.
        mAdapter.stateView?.run {
            val tvContent = findViewById<TextView>(R.id.tvContent)
            tvContent?.text = "暂无排班"
        }
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.schedule.observe(this) {
            // submitList swaps in the whole results list rather than appending, so each emission
            // fully replaces what is shown.
            mAdapter.submitList(it.results)
        }
    }

    override fun initRequest() {
        mViewModel.getSchedule()
    }

    override fun setListener() {
        super.setListener()
        mAdapter.addOnItemChildClickListener(com.dy120.module.schedule.R.id.llRow1) { adapter, view, position ->
            val bean = adapter.items[position] as ScheduleBean
            // When timeRangeScheduling is null the tap does nothing.
            if (bean.timeRangeScheduling != null) {
                val morning = bean.timeRangeScheduling!!.morning
                //停诊状态不能打开详情list
                if ("停诊" == morning?.state || morning == null) {
                    return@addOnItemChildClickListener
                }
                // Only type 1 opens the popup; for example a slot with type 2, or with no type,
                // passes the state check but shows nothing.
                if (morning.scheduleServiceType != null && 1 == morning.scheduleServiceType) {
                    XPopup.Builder(context)
                        .asCustom(OfflineScheduleDetailPopup(requireActivity(), morning))
                        .show()
                }

            }
        }
        // Same rules as the llRow1 handler, applied to the afternoon slot.
        mAdapter.addOnItemChildClickListener(com.dy120.module.schedule.R.id.llRow2) { adapter, view, position ->
            val bean = adapter.items[position] as ScheduleBean
            if (bean.timeRangeScheduling != null) {
                val afternoon = bean.timeRangeScheduling!!.afternoon
                //停诊状态不能打开详情list
                if ("停诊" == afternoon?.state || afternoon == null) {
                    return@addOnItemChildClickListener
                }
                if (afternoon.scheduleServiceType != null && 1 == afternoon.scheduleServiceType) {
                    XPopup.Builder(context)
                        .asCustom(OfflineScheduleDetailPopup(requireActivity(), afternoon))
                        .show()
                }
            }
        }
    }

}
