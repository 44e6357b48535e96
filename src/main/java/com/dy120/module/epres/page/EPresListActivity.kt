/*
 * Shows prescriptions in four tabs, each an EPresTabFragment built with index 0 to 3 and attached
 * to the pager together with a title list. It also shows a badge count computed from the view
 * model's presNum data. That count is fetched when the screen starts and again whenever a true
 * stopPresSuccess event arrives on the event bus.
 */
package com.dy120.module.epres.page

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.epres.databinding.EpresActivityListBinding
import com.dy120.module.epres.vm.EPresListVm
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.dy120.lib.base.mvvm.v.ActivityRoute

@ActivityRoute
class EPresListActivity : BaseActivity<EpresActivityListBinding, EPresListVm>() {

    override val mViewModel: EPresListVm by viewModel()

    override fun isFullScreen(): Boolean = true

    override fun afterCreate(savedInstanceState: Bundle?) {
        // Titles and fragments are paired by position, so both lists must keep the same length and
        // order.
        val titles = arrayListOf<String>().apply {
            add("全部")
            add("已退回")
            add("待缴费")
            add("待发货")
        }
        val fragments = arrayListOf<Fragment>().apply {
            add(EPresTabFragment.newInstance(0))
            add(EPresTabFragment.newInstance(1))
            add(EPresTabFragment.newInstance(2))
            add(EPresTabFragment.newInstance(3))
        }
        mBinding.apply {
            tabLayout.attach(viewPager, supportFragmentManager, lifecycle, titles, fragments)
        }
    }

    override fun initRequest() {
        mViewModel.queryPresNum()
    }

    override fun setListener() {
        super.setListener()
        mBinding.apply {
            flBack.setOnClickListener { onBackPress() }
            llSearch.setOnClickListener { startActivity(Intent(this@EPresListActivity, EPresSearchActivity::class.java)) }
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.apply {
            presNum.observe(this@EPresListActivity) {
                var count = 0
                it?.apply {
                    // Items with status 2 are skipped and a null statusNumber adds 0; for example,
                    // statuses 1, 2, 3 with numbers 3, 5, null give a count of 3.
                    val statusData = filter { item -> item.status != 2 }
                    statusData.forEach { data ->
                        count += data.statusNumber ?: 0
                    }
                }
                // A null list leaves the count at 0, so the badge is still refreshed with 0.
                mBinding.tabLayout.setBadgeView(count, 1)
            }
        }
        //收到处方停诊消息
        LiveEventBus.get<Boolean>("stopPresSuccess").observe(this) {
            if (it) {
                mViewModel.queryPresNum()
            }
        }
    }
}
