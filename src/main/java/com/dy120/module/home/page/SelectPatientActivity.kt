/*
 * Lets the user pick patients and send them through SelectPatientVm.add as an AddPatient2GroupReq,
 * either into the group given by the launching intent or, after asking for a name, into a new
 * group. The companion start functions fill the intent, and afterCreate copies it into mReq and
 * the flags. Each patientInfo result is marked before display: existing members become checked and
 * unclickable, and rows already picked are checked again.
 */
package com.dy120.module.home.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.common.widget.popup.IConfirmCallback
import com.dy120.module.common.widget.popup.PopupManager
import com.dy120.module.entity.patient.AddPatient2GroupReq
import com.dy120.module.home.databinding.HomeActivitySelectPatientBinding
import com.dy120.module.home.page.adapter.PatientSelectAdapter
import com.dy120.module.home.vm.SelectPatientVm
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectPatientActivity : BaseActivity<HomeActivitySelectPatientBinding, SelectPatientVm>() {

    override val mViewModel: SelectPatientVm by viewModel()

    private val mAdapter by lazy { PatientSelectAdapter() }

    /**
     * Holds the patientAdmId of each picked row and outlives list reloads, so the count and the
     * request come from here, not from the adapter rows.
     */
    private val mCheckedList = ArrayList<String>()
    private var mReq = AddPatient2GroupReq()
    /**
     * Page passed to getPatientList; 1 makes the observer replace the adapter contents, and any
     * other value appends.
     */
    private var mIndex = 1

    private var mIsCreateNewGroup = false
    /**
     * Ids already in the group, matched against each row's patientId; null when launched through
     * start2CreateNewGroup.
     */
    private var mExistingPatientList: ArrayList<String>? = null

    private fun showEditGroupNamePopup() {
        PopupManager.showCenterInputPopup(
            context = this@SelectPatientActivity,
            title = "设置群组名称",
            hintText = "请输入群组名称",
            callback = object : IConfirmCallback {
                // Runs only when the popup is confirmed; the typed name replaces any name from the
                // intent before the request is sent.
                override fun confirm(item: String) {
                    mReq.groupName = item
                    mViewModel.add(mReq)
                }
            })
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        setBarTitle("选择患者")

        mReq.groupId = intent.getStringExtra("id")
        mReq.groupName = intent.getStringExtra("name")
        // Falls back to 2 when no type extra is present, as with start2CreateNewGroup.
        mReq.groupType = intent.getIntExtra("type", 2)
        mIsCreateNewGroup = intent.getBooleanExtra("bool", false)
        mExistingPatientList = intent.getStringArrayListExtra("data")

        mBinding.rvPatient.apply {
            adapter = mAdapter
        }

    }

    override fun initObserve() {
        super.initObserve()

        //待选择的患者
        mViewModel.patientInfo.observe(this) {

            // Existing members are matched by patientId, while the pass below matches picks by
            // patientAdmId.
            mExistingPatientList?.let { existingList ->
                existingList.forEach { patientId ->
                    //遍历本次列表结果
                    for (i in it.list!!.indices) {
                        //找到对应的id
                        if (it.list!![i].patientId == patientId) {
                            //不可选->不可再点击
                            it.list!![i].unclickable = true
                            //已选
                            it.list!![i].checked = true
                        }
                    }
                }
            }

            // Restores picks on freshly loaded rows, for example after a search, since new rows
            // arrive unchecked.
            if (mCheckedList.isNotEmpty()) {
                mCheckedList.forEach { id ->
                    for (i in it.list!!.indices) {
                        if (it.list!![i].patientAdmId == id) {
                            //已选
                            it.list!![i].checked = true
                        }
                    }
                }
            }

            if (mIndex == 1) {
                mAdapter.submitList(it.list)
            } else {
                it.list?.let { it -> mAdapter.addAll(it) }
            }
        }
    }

    override fun initRequest() {
        mViewModel.getPatientList(mIndex, mBinding.etInput.text?.toString())
    }

    override fun setListener() {
        super.setListener()

        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.items[position]
            // Taps on unclickable rows are ignored, so they never enter mCheckedList or change the
            // counter.
            if (!item.unclickable) {
                // Unchecking removes the id; checking is refused once 999 ids are held, so the
                // 1000th tap shows a toast and leaves the row unchecked.
                if (item.checked) {
                    //去除选中的对象
                    item.checked = false
                    mCheckedList.remove(item.patientAdmId)
                } else {
                    //最多选择999人
                    if (mCheckedList.size < 999) {
                        //避免重复选择
                        if (mCheckedList.contains(item.patientAdmId)) {
                            // Reached when another row with the same patientAdmId was already
                            // picked, so one id is never added twice.
                            showToast("已经选中该患者")
                        } else {
                            item.checked = true
                            mCheckedList.add(item.patientAdmId!!)
                        }
                    } else {
                        showToast("最多选择999人")
                    }
                }

                // Redraws only the tapped row, whose checked flag was changed in place.
                mAdapter.notifyItemChanged(position)

                mBinding.tvHasSelectNum.text = "已选择: ${mCheckedList.size}人"

                // Confirm is enabled only while at least one patient is picked.
                if (mCheckedList.size > 0) {
                    mBinding.btnConfirm.setEnableClick(true)
                } else {
                    mBinding.btnConfirm.setEnableClick(false)
                }
            }
        }

        //点击搜索按钮
        mBinding.etInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A blank query is still consumed but sends no request; a non-blank one restarts
                // at page 1 so the results replace the list.
                if (!v.text.isBlank()) {
                    mIndex = 1
                    initRequest()
                }
                true
            } else {
                false
            }
        }

        //点击确认,新建群组时弹出设置名称的弹窗,否则直接添加
        mBinding.btnConfirm.setOnClickListener {
            if (mCheckedList.isNotEmpty()) {
                // Assigns the list itself, so the request holds mCheckedList as it stands when add
                // runs.
                mReq.patientAdmIds = mCheckedList
                // For a new group the add call waits for the name popup's confirm.
                if (mIsCreateNewGroup) {
                    showEditGroupNamePopup()
                } else {
                    mViewModel.add(mReq)
                }
            } else {
                showToast("请选择需要添加的患者")
            }
        }
    }

    companion object {
        fun start(
            context: Context,
            groupId: String,
            groupName: String,
            groupType: Int,
            patientIds: ArrayList<String>?,//群组内已有的
        ) {
            val intent = Intent(context, SelectPatientActivity::class.java)
            intent.putExtra("id", groupId)
            intent.putExtra("name", groupName)
            intent.putExtra("type", groupType)
            intent.putStringArrayListExtra("data", patientIds)
            context.startActivity(intent)
        }

        /**
         * Only the create flag is sent, so mReq keeps a null groupId and groupName and uses the
         * default type of 2.
         */
        fun start2CreateNewGroup(
            context: Context,
            isCreateNewGroup: Boolean = true,
        ) {
            val intent = Intent(context, SelectPatientActivity::class.java)
            intent.putExtra("bool", isCreateNewGroup)
            context.startActivity(intent)
        }

    }
}
