/*
 * Lets the user choose groups for one patient. afterCreate reads the patient id "adm_id" and the
 * earlier chosen group ids "id" from the intent, and initRequest loads all groups. When groupList
 * arrives, the observer pre-checks groups whose groupId matches an earlier id. Item taps toggle
 * checked, and confirm sends the checked ids with the patient id to add2Groups.
 */
package com.dy120.module.home.page

import android.os.Bundle
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.entity.home.PatientGroupRes
import com.dy120.module.home.databinding.HomeActivitySelectGroupBinding
import com.dy120.module.home.page.adapter.SelectGroupAdapter
import com.dy120.module.home.vm.SelectGroupVm
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectGroupActivity : BaseActivity<HomeActivitySelectGroupBinding, SelectGroupVm>() {

    override val mViewModel: SelectGroupVm by viewModel()

    private val mAdapter: SelectGroupAdapter by lazy {
        SelectGroupAdapter()
    }

    private var mPatientAdmId: String? = null
    private var mGroupIds: List<String>? = null

    override fun afterCreate(savedInstanceState: Bundle?) {
        // Both extras must be read here, before groupList emits, or the observer cannot preselect.
        mPatientAdmId = intent.getStringExtra("adm_id")
        mGroupIds = intent.getStringArrayListExtra("id")

        setBarTitle("群组选择")
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.groupList.observe(this) {
            // 默认选中之前选中的群组
            mGroupIds?.apply {
                if (isNotEmpty()) {
                    // Each earlier id is compared with every group. For example, earlier ["a"] and
                    // groups a, b check only a.
                    indices.forEach { i ->
                        for (j in it.indices) {
                            if (this[i] == it[j].groupId) {
                                // Items are changed in place before submitList, and nothing here
                                // sets checked to false.
                                it[j].checked = true
                            }
                        }
                    }
                }
            }
            mAdapter.submitList(it)
        }
    }

    override fun initRequest() {
        mViewModel.getGroupList()
    }

    override fun setListener() {
        super.setListener()
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val res = adapter.items[position] as PatientGroupRes
            // The flag changes on the shared item object, and only this row is redrawn.
            res.checked = !res.checked
            mAdapter.notifyItemChanged(position)
        }

        mBinding.btnConfirm.setOnClickListener {
            val list = ArrayList<String>()
            mAdapter.items.forEach {
                if (it.checked) {
                    list.add(it.groupId!!)
                }
            }

            // An empty selection warns the user. Without an adm_id, confirm does nothing.
            if (list.isEmpty()) {
                showToast("请选择群组")
            } else if (mPatientAdmId != null) {
                mViewModel.add2Groups(mPatientAdmId!!, list)
            }
        }
    }
}
