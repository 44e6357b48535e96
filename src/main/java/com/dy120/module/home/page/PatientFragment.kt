/*
 * Shows the home patient tab, with a row of patient groups and a list of recent patients.
 * initRequest asks PatientVm for both lists, and initObserve pushes each LiveData result into its
 * own adapter. Two event-bus keys refresh the data: "unreadPatientManagerGroup" reloads the
 * groups, and "updatePatientAndGroup" reloads both lists. Taps open a group's members, group
 * creation or search.
 */
package com.dy120.module.home.page

import android.os.Bundle
import com.dy120.module.common.base.BaseFragment
import com.dy120.module.entity.home.PatientGroupRes
import com.dy120.module.home.databinding.HomeFragmentPatientBinding
import com.dy120.module.home.page.adapter.PatientGroupAdapter
import com.dy120.module.home.page.adapter.PatientListAdapter
import com.dy120.module.home.vm.PatientVm
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 首页--患者
 *
 */
class PatientFragment :
    BaseFragment<HomeFragmentPatientBinding, PatientVm>() {

    /**
     * Lazy creation means the adapter bound in afterCreate is the same instance that later
     * observer updates reach.
     */
    private val mGroupAdapter by lazy { PatientGroupAdapter() }
    private val mAdapter by lazy { PatientListAdapter() }

    override val mViewModel: PatientVm by viewModel()
    override fun afterCreate(savedInstanceState: Bundle?) {
        mBinding.rvGroup.adapter = mGroupAdapter
        mBinding.rvLatelyPatient.adapter = mAdapter
    }

    override fun initObserve() {
        super.initObserve()
        // Only the group list is refetched here, while the recent-patient list keeps its current
        // items.
        LiveEventBus.get<Boolean>("unreadPatientManagerGroup")
            .observe(this) {
                mViewModel.getGroupList()
            }

        mViewModel.groupList.observe(this) {
            mGroupAdapter.submitList(it)
        }
        mViewModel.patientList.observe(this) {
            mAdapter.submitList(it)
        }
        LiveEventBus.get<Boolean>("updatePatientAndGroup")
            .observe(this){
                initRequest()
            }
    }

    override fun initRequest() {
        mViewModel.getGroupList()
        mViewModel.getPatientList()
    }

    override fun setListener() {
        super.setListener()
        mGroupAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.items[position] as PatientGroupRes
            // Groups missing an id or name ignore the tap. A null groupType falls back by name:
            // "未分组" gives 1, and any other name gives 2.
            if (item.groupId!=null && item.groupName!=null) {
                PatientGroupMemberActivity.start(
                    requireContext(),
                    item.groupId!!,
                    item.groupName!!,
                    item.groupType ?: if ("未分组" == item.groupName) 1 else 2)
            }
        }
        mBinding.llAddGroup.setOnClickListener {
            SelectPatientActivity.start2CreateNewGroup(requireContext())
        }
        mBinding.ivSearch.setOnClickListener {
            navigate(SearchActivity::class.java)
        }
    }
}
