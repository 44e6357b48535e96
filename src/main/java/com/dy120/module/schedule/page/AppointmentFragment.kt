package com.dy120.module.schedule.page

import android.os.Bundle
import com.dy120.module.common.base.BaseFragment
import com.dy120.module.common.route.RouteNav
import com.dy120.module.schedule.R
import com.dy120.module.schedule.databinding.ScheduleFragmentTabBinding
import com.dy120.module.schedule.page.adapter.AppointmentWaitingAdapter
import com.dy120.module.schedule.vm.ScheduleVm
import com.dy120.module.schedule.widget.RefusalOfDiagnosisPopup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * 预约患者: the second tab of the schedule page, the patients booked for a later time. It shares
 * the host's ScheduleVm with WaitingFragment and tells its refusals apart by the index 1.
 */
class AppointmentFragment : BaseFragment<ScheduleFragmentTabBinding, ScheduleVm>() {

    override val mViewModel: ScheduleVm by activityViewModel()

    private var mPageNum = 1
    private val mAdapter: AppointmentWaitingAdapter by lazy { AppointmentWaitingAdapter() }
    private var mClickPosition: Int? = null

    override fun afterCreate(savedInstanceState: Bundle?) {
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.isStateViewEnable = true
        mAdapter.setStateViewLayout(requireContext(), getEmptyLayout())
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.appointmentList.observe(this) {
            // Page 1 replaces the list; a later page is appended, and a failed one (null) is not
            // counted, so the next load-more asks for it again.
            if (mPageNum == 1) {
                mAdapter.submitList(it)
                mBinding.refresh.finishRefresh()
            } else {
                if (it != null) mAdapter.addAll(it) else mPageNum--
                mBinding.refresh.finishLoadMore()
            }
        }
        mViewModel.refuseTags.observe(this) { tags ->
            // Both tabs observe the shared tags; only the tab on screen asked for them.
            if (!isResumed) return@observe
            XPopup.Builder(requireActivity())
                .dismissOnTouchOutside(false)
                .asCustom(RefusalOfDiagnosisPopup(requireActivity(), tags,
                    object : RefusalOfDiagnosisPopup.ICallback {
                        override fun confirm(tagId: String, reason: String) {
                            val item = mAdapter.items[mClickPosition ?: return]
                            mViewModel.refuseAdm(APPOINTMENT, item.admId!!, item.doctorId!!, reason, tagId)
                        }
                    })).show()
        }
        mViewModel.refuseResult.observe(this) {
            if (it.first == APPOINTMENT && it.second) {
                mClickPosition?.let { position -> mAdapter.removeAt(position) }
                mClickPosition = null
            }
        }
        // The request detail posts this after a refusal: the list starts again.
        LiveEventBus.get<Boolean>("updateHomeMessage").observe(this) { mPageNum = 1; initRequest() }
    }

    override fun initRequest() {
        mViewModel.queryAppointmentSchedule(mPageNum)
    }

    override fun setListener() {
        super.setListener()
        mBinding.refresh.setOnRefreshListener { mPageNum = 1; initRequest() }
        mBinding.refresh.setOnLoadMoreListener { mPageNum++; initRequest() }

        mAdapter.addOnItemChildClickListener(R.id.tvRefuse) { adapter, _, position ->
            val item = adapter.items[position]
            mClickPosition = position
            mViewModel.getRefuseTags(item.organCode!!, item.doctorType)
        }

        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.items[position]
            if (item.admId != null && item.doctorId != null && item.organId != null && item.patientId != null && item.servCode != null) {
                RouteNav.navReceiveOrderDetail(
                    item.admId!!, item.doctorId!!, item.organId!!, item.patientId!!, item.servCode!!,
                    isAppoint = true
                )
            }
        }
    }

    private companion object {
        /** The index this tab passes to refuseAdm; WaitingFragment passes 0. */
        const val APPOINTMENT = 1
    }
}
