/*
 * Shows a two-tab pager whose tabs carry count badges. afterCreate pairs each fragment with its
 * title by list index and hands both lists to the tab layout. initRequest asks the view model for
 * the counts. initObserve writes those counts into the badges whenever scheduleReceive emits. A
 * Boolean posted on the "updateHomeMessage" bus channel makes initRequest run again, so the badges
 * refresh.
 */
package com.dy120.module.schedule.page

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ColorUtils
import com.dy120.module.common.R
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.common.widget.CustomerTabLayout
import com.dy120.module.schedule.databinding.ScheduleActivityBinding
import com.dy120.module.schedule.vm.ScheduleVm
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class ScheduleActivity : BaseActivity<ScheduleActivityBinding, ScheduleVm>() {
    override val mViewModel: ScheduleVm by viewModel()

    override fun afterCreate(savedInstanceState: Bundle?) {
        setBarTitle("排班约诊")
        setStatusBarColor(ColorUtils.getColor(R.color.colorBackground))
        setToolbarBackground(ColorUtils.getColor(R.color.colorBackground))
        // pages and names are matched by position, so WaitingFragment must stay at index 0 and
        // AppointmentFragment at 1 to line up with the badge indices used in initObserve.
        val pages = mutableListOf<Fragment>()
        pages.add(WaitingFragment())
        pages.add(AppointmentFragment())
        val names = mutableListOf<String>()
        names.add("今日候诊")
        names.add("预约患者")
        mBinding.tabLayout.attach(mBinding.viewPager, supportFragmentManager, lifecycle, names, pages)
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.scheduleReceive.observe(this) {
            // todayCount goes on tab 0 and futureCount on tab 1; reordering pages would put each
            // count on the wrong tab.
            mBinding.tabLayout.setBadgeView(it.todayCount, 0)
            mBinding.tabLayout.setBadgeView(it.futureCount, 1)
        }
        // A consultation taken or refused elsewhere (the request detail) changes the counts.
        LiveEventBus.get<Boolean>("updateHomeMessage").observe(this) { initRequest() }
    }

    override fun initRequest() {
        mViewModel.getScheduleWaitReceive()
    }
}
