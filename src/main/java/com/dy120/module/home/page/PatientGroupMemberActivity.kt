/*
 * Shows the patients in one group, loaded by a pull-to-refresh that asks the view model for the
 * group's details and hands the returned list to the adapter. The start helper puts the group id,
 * name and type into the launch intent, and afterCreate reads them back. For any group not named
 * 未分组, a menu popup lets the user add patients in another screen, delete the group after a
 * confirmation, or rename it. View-model LiveData pushes back the member list and the new name,
 * and an event-bus signal triggers a reload. The popup callbacks and the refresh listener all use
 * the stored group id, name and type.
 */
package com.dy120.module.home.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dy120.lib.base.extra.isNotNullOrEmpty
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.common.widget.popup.IConfirmCallback
import com.dy120.module.common.widget.popup.PopupManager
import com.dy120.module.home.databinding.HomeActivityPatientGroupMemberBinding
import com.dy120.module.home.page.adapter.PatientListAdapter
import com.dy120.module.home.vm.PatientGroupMemberVm
import com.dy120.module.home.widget.EditGroupPopup
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.lxj.xpopup.XPopup

class PatientGroupMemberActivity : BaseActivity<HomeActivityPatientGroupMemberBinding, PatientGroupMemberVm>() {

    companion object {
        /**
         * The extra keys "id", "type" and "name" must match the ones read in afterCreate.
         */
        fun start(context: Context, groupId: String, groupName: String, groupType: Int) {
            val intent = Intent(context, PatientGroupMemberActivity::class.java)
            intent.putExtra("id", groupId)
            intent.putExtra("type", groupType)
            intent.putExtra("name", groupName)
            context.startActivity(intent)
        }
    }

    override val mViewModel: PatientGroupMemberVm by viewModel()
    val mAdapter by lazy { PatientListAdapter() }

    private var mGroupId: String? = null
    private var mGroupType: Int? = null
    private var mGroupName: String? = null
    private var mPopup: EditGroupPopup? = null

    /**
     * Set to true only when the group name equals 未分组, and such a group gets no edit menu.
     */
    private var isUnclassified: Boolean = false

    override fun afterCreate(savedInstanceState: Bundle?) {
        mGroupName = intent.getStringExtra("name")
        setBarTitle(mGroupName)
        if ("未分组" == mGroupName) {
            isUnclassified = true
        }
        mGroupId = intent.getStringExtra("id")
        // Falls back to 2 when the extra is absent, so mGroupType is non-null from here on.
        mGroupType = intent.getIntExtra("type", 2)

        if (!isUnclassified) {
            showMoreMenu {
                // The popup is built on the first menu tap and reused on later taps.
                if (mPopup == null) {
                    mPopup = EditGroupPopup(this, object : EditGroupPopup.ICallback {
                        override fun add() {
                            // Navigation happens only when an id is known and is not empty.
                            if (mGroupType != null && mGroupId.isNotNullOrEmpty()) {
                                // ids of the patients already in this group
                                val patientList = ArrayList<String>()
                                // Collects the patient ids of the current members, skipping null
                                // ids, and passes them to the selection screen.
                                if (!mAdapter.items.isNullOrEmpty()) {
                                    for (item in mAdapter.items) {
                                        item.patientId?.let { id ->
                                            patientList.add(id)
                                        }
                                    }
                                }
                                SelectPatientActivity.start(this@PatientGroupMemberActivity, mGroupId!!, mGroupName!!, mGroupType!!, patientList)
                            }
                        }

                        override fun delete() {
                            // deleteGroup runs only when the user taps the delete button and an id
                            // is known.
                            PopupManager.showCenterConfirm(this@PatientGroupMemberActivity, "温馨提示", "群组中的患者不会被删除", "取消", null, "删除", {
                                mGroupId?.let {
                                    mViewModel.deleteGroup(it)
                                }
                            }, true)
                        }

                        override fun modify() {
                            PopupManager.showCenterInputPopup(this@PatientGroupMemberActivity, "修改名称", mGroupName, "请输入群组名称", callback = object : IConfirmCallback {
                                override fun confirm(item: String) {
                                    mGroupId?.let {
                                        // The new name comes back through updateGroupName, which
                                        // replaces mGroupName and the title.
                                        mViewModel.updateGroup(it, item)
                                    }
                                }

                            })
                        }

                    })
                }
                XPopup.Builder(this).asCustom(mPopup!!).show()
            }
        }

        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setStateViewLayout(this, getEmptyLayout())
        mAdapter.isStateViewEnable = true
    }

    override fun initObserve() {
        super.initObserve()
        // Each result replaces the adapter's whole list and ends the refresh started by
        // autoRefresh.
        mViewModel.groupList.observe(this) {
            mAdapter.submitList(it.list)
            mBinding.refreshLayout.finishRefresh()
        }
        mViewModel.updateGroupName.observe(this) {
            mGroupName = it
            setBarTitle(it)
        }
        // Any post on this key reloads the group, whatever Boolean it carries.
        LiveEventBus.get<Boolean>("unreadPatientManagerGroup").observe(this, { initRequest() })
    }

    override fun initRequest() {
        // autoRefresh fires the listener set in setListener, so every load goes through
        // getGroupDetails.
        mBinding.refreshLayout.autoRefresh()
    }

    override fun setListener() {
        super.setListener()
        mBinding.refreshLayout.setOnRefreshListener {
            // No request is made if the id extra was missing, so the list stays empty.
            mGroupId?.let {
                mViewModel.getGroupDetails(it)
            }
        }
    }
}
