/*
 * Shows one patient's medical records in four tabs, taking the patient id from the intent extra
 * "id", and puts pending-record counts on two of the tabs as badges. Each tab is an EmrTabFragment
 * built with a status code and that id. The activity's view model supplies the counts, and any
 * "updateEmrList" bus event fetches them again.
 */
package com.dy120.module.emr.page

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ColorUtils
import com.dy120.module.common.R
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.emr.databinding.EmrActivityListBinding
import com.dy120.module.emr.vm.EMRListVm
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class EMRListActivity : BaseActivity<EmrActivityListBinding, EMRListVm>() {
    override val mViewModel: EMRListVm by viewModel()
    private var patientId: String? = null

    override fun afterCreate(savedInstanceState: Bundle?) {
        // This may be null when the extra is missing, and it is passed unchanged to every tab.
        patientId = intent.getStringExtra("id")
        setBarTitle("电子病历")
        setToolbarBackground(ColorUtils.getColor(R.color.colorBackground))
        val tabTitles = mutableListOf<String>()
        val tabFragments = mutableListOf<Fragment>()
        with(tabTitles) {
            add("全部")
            add("待确认")
            add("待签名")
            add("已确认")
        }
        // The fragments must stay in the same order as tabTitles. Their status codes are not in
        // tab order: -1 is all, 0 is awaiting confirmation, 2 is awaiting signature and 1 is
        // confirmed.
        with(tabFragments) {
            add(EmrTabFragment.newInstance(-1, patientId))
            add(EmrTabFragment.newInstance(0, patientId))
            add(EmrTabFragment.newInstance(2, patientId))
            add(EmrTabFragment.newInstance(1, patientId))
        }
        mBinding.tabLayout.attach(mBinding.viewPager, supportFragmentManager, lifecycle, tabTitles, tabFragments)
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.emrNum.observe(this) { res ->
            with(mBinding) {
                // Badge positions are tab indexes, so the two counts land on the second and third
                // tabs.
                tabLayout.setBadgeView(res.waitEditNum, 1)
                tabLayout.setBadgeView(res.unSignNum, 2)
            }
        }

        // The posted value is ignored here, so even a false event refreshes the counts; the tab
        // fragments reload only on true.
        LiveEventBus.get<Boolean>("updateEmrList").observe(this) {
            initRequest()
        }
    }

    override fun initRequest() {
        mViewModel.getEmrNum()
    }

    override fun setListener() {
        super.setListener()
    }
}
