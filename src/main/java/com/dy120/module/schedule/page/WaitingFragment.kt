package com.dy120.module.schedule.page

import android.os.Bundle
import com.dy120.module.common.base.BaseFragment
import com.dy120.module.common.route.RouteNav
import com.dy120.module.entity.schedule.ScheduleList
import com.dy120.module.schedule.R
import com.dy120.module.schedule.databinding.ScheduleFragmentTabBinding
import com.dy120.module.schedule.page.adapter.TodayWaitingAdapter
import com.dy120.module.schedule.vm.ScheduleVm
import com.dy120.module.schedule.widget.RefusalOfDiagnosisPopup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class WaitingFragment : BaseFragment<ScheduleFragmentTabBinding, ScheduleVm>() {

    /**
     * Shared with the host activity, so its LiveData outlives this fragment's view.
     */
    override val mViewModel: ScheduleVm by activityViewModel()

    private var mPageNum = 1
    private val mAdapter: TodayWaitingAdapter by lazy { TodayWaitingAdapter() }
    var mClickPosition: Int? = null

    override fun afterCreate(savedInstanceState: Bundle?) {
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.isStateViewEnable = true
        mAdapter.setStateViewLayout(requireContext(), getEmptyLayout())
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.todayList.observe(this) {
            // Page 1 replaces the whole list and ends the refresh animation. Later pages are
            // appended and end load-more. A null later page (a failure) appends nothing and is not
            // counted, so the next load-more asks for it again.
            if (mPageNum == 1) {
                mAdapter.submitList(it)
                mBinding.refresh.finishRefresh()
            } else {
                if (it != null) mAdapter.addAll(it) else mPageNum--
                mBinding.refresh.finishLoadMore()
            }
        }

        mViewModel.receiveResult.observe(this) {
            if (mClickPosition != null) {
                // mClickPosition is the adapter index saved when tvReceive or tvRefuse was tapped,
                // and it is read here when the async result arrives.
                val item = mAdapter.items[mClickPosition!!] as ScheduleList
                if (item.admId != null && item.cardId != null && item.servCode != null) {
                    // The chat is opened and the activity finished only when all three ids are
                    // present. The row is removed either way.
                    RouteNav.navChat(item.admId!!, item.cardId!!, item.servCode!!)
                    requireActivity().finish()
                }
                mAdapter.removeAt(mClickPosition!!)
            }

            // Posted on every receive result, even when no position is stored.
            LiveEventBus.get<Boolean>("updateHomeMessage").post(true)
        }
        mViewModel.refuseTags.observe(this) { tagsRes ->
            // Both tabs observe the shared tags; only the tab on screen asked for them.
            if (!isResumed) return@observe
            XPopup.Builder(requireActivity()).isDestroyOnDismiss(false)
                .dismissOnTouchOutside(false)
                .asCustom(RefusalOfDiagnosisPopup(requireActivity(), tagsRes!!,
                    object : RefusalOfDiagnosisPopup.ICallback {
                        override fun confirm(tagId: String, reason: String) {
                            val item = mAdapter.items[mClickPosition!!] as ScheduleList
                            mViewModel.refuseAdm(
                                0,
                                item.admId!!,
                                item.doctorId!!,
                                reason,
                                tagId
                            )
                        }
                    })).show()
        }

        mViewModel.refuseResult.observe(this) {
            // The 0 matches the first argument passed to refuseAdm in the popup callback, so only
            // that refusal removes the row and clears the stored position.
            if (it.first == 0 && it.second) {
                mAdapter.removeAt(mClickPosition!!)
                mClickPosition = null
            }
        }
        // The request detail posts this after taking or refusing one: the list starts again.
        LiveEventBus.get<Boolean>("updateHomeMessage").observe(this) { mPageNum = 1; initRequest() }
    }

    override fun initRequest() {
        mViewModel.queryTodaySchedule(mPageNum)
    }

    override fun onDestroyView() {
        // Recycling the rows cancels their countdowns (TodayWaitingAdapter.onViewRecycled).
        mBinding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun setListener() {
        super.setListener()
        // Pull-to-refresh resets to page 1, so the observer replaces the list instead of
        // appending.
        mBinding.refresh.setOnRefreshListener { mPageNum = 1;initRequest() }
        mBinding.refresh.setOnLoadMoreListener { mPageNum++;initRequest() }

        mAdapter.addOnItemChildClickListener(
            R.id.tvRefuse
        ) { adapter, view, position ->
            val item = adapter.items[position] as ScheduleList
            mClickPosition = position
            mViewModel.getRefuseTags(item.organCode!!, item.doctorType)
        }

        mAdapter.addOnItemChildClickListener(
            R.id.tvReceive
        ) { adapter, view, position ->
            val item = adapter.items[position] as ScheduleList
            mClickPosition = position
            item.admId?.let { mViewModel.docReceiveOrder(it) }
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.items[position] as ScheduleList
            // The detail page opens only when all five ids are present. Otherwise the tap does
            // nothing.
            if (item.admId != null && item.doctorId != null && item.organId != null && item.patientId != null && item.servCode != null) {
                RouteNav.navReceiveOrderDetail(
                    item.admId!!,
                    item.doctorId!!,
                    item.organId!!,
                    item.patientId!!,
                    item.servCode!!
                )
            }
        }
    }
}
