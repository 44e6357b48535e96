package com.dy120.module.schedule.page

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dy120.lib.base.mvvm.vm.FakeViewModel
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.schedule.databinding.ScheduleActivityMyScheduleBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 我的排班: the doctor's online and offline schedules in two tabs. Each tab loads its own
 * schedule, so the page itself needs no view model.
 */
class MyScheduleActivity : BaseActivity<ScheduleActivityMyScheduleBinding, FakeViewModel>() {
    override val mViewModel: FakeViewModel by viewModel()

    override fun afterCreate(savedInstanceState: Bundle?) {
        setBarTitle("我的排班")
        val pages = listOf<Fragment>(ScheduleOnlineFragment(), ScheduleOfflineFragment())
        mBinding.tabLayout.attach(mBinding.viewPager, supportFragmentManager, lifecycle, listOf("线上排班", "线下排班"), pages)
    }
}
