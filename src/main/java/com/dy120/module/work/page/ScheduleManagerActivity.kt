/*
 * Shows and edits one online clinic service's settings: price, service time, on/off switch, daily
 * and response limits, permission tags and an illness label list. start() packs the organ id,
 * service id and service code into the intent, and afterCreate reads them back and sets up the
 * label list. initRequest loads the clinic info only when both ids were read, and always loads the
 * illness labels. Observers render each LiveData result and reload the info after a successful
 * update. Label clicks either open a shared add/delete dialog or delete a label.
 */
package com.dy120.module.work.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dy120.lib.base.extra.roundHalfUp
import com.dy120.lib.base.widget.tagview.TagItem
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.work.databinding.WorkActivityScheduleManagerBinding
import com.dy120.module.work.page.adapter.IllnessLabelAdapter
import com.dy120.module.work.vm.OnlineClinicManagerVm
import com.dy120.module.work.widget.AddIllnessTagFragment
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel

class ScheduleManagerActivity :
    BaseActivity<WorkActivityScheduleManagerBinding, OnlineClinicManagerVm>() {


    companion object {
        fun start(context: Context, organId: String, serveId: String, servType: Int?) {
            val intent = Intent(context, ScheduleManagerActivity::class.java)

            // The service id travels under the key "id", which afterCreate reads back.
            intent.putExtra("organId", organId)
            intent.putExtra("id", serveId)
            intent.putExtra("serv_code", servType)
            context.startActivity(intent)
        }
    }


    override val mViewModel: OnlineClinicManagerVm by viewModel()

    private val mIllnessAdapter: IllnessLabelAdapter by lazy {
        IllnessLabelAdapter()
    }
    /**
     * The dialog is built on the first click of the last label and reused afterwards, so the
     * observer only pushes label updates to it once it exists.
     */
    private var mAddIllnessDialog: AddIllnessTagFragment? = null
    private var mOrganId: String? = null
    private var mServId: String? = null
    private var mServeType: Int? = null

    override fun afterCreate(savedInstanceState: Bundle?) {
        setBarTitle("固定排班设置")


        mOrganId = intent.getStringExtra("organId")
        mServId = intent.getStringExtra("id")
        // A missing serv_code falls back to -1.
        mServeType = intent.getIntExtra("serv_code", -1)

        val manager = FlexboxLayoutManager(this)
        manager.flexDirection = FlexDirection.ROW
        // NOWRAP keeps every label on a single row instead of wrapping.
        manager.flexWrap = FlexWrap.NOWRAP
        mBinding.illnessList.layoutManager = manager
        mBinding.illnessList.adapter = mIllnessAdapter

    }

    override fun initObserve() {
        super.initObserve()

        mViewModel.illness.observe(this) {

            mIllnessAdapter.submitList(it)
            // The same list goes to the dialog, so an open dialog matches the labels on the page.
            mAddIllnessDialog?.submitList(it)
        }

        mViewModel.upstateResult.observe(this) {
            if (it) {
                // A successful update reloads the clinic info, so the screen shows the saved
                // values.
                mViewModel.getOnlineClinicInfo(mOrganId!!, mServId!!)
            }
        }

        mViewModel.data.observe(this) {
            mBinding.inquiryPrice.text = "¥${it.price.roundHalfUp()}"
            // When serviceTime is null, the label keeps whatever text it already had.
            if (it.serviceTime != null) {
                mBinding.inquiryTime.text = "${it.serviceTime}小时"
            }
            // Only a status of 1 turns the switch on; every other value turns it off.
            mBinding.switchView.isChecked = it.serviceStatus == 1

            mBinding.limit.text = "${it.dailyLimit}"
            mBinding.respondTimes.text = "${it.numLimit}"


            val bizTags = it.authGroupVO
            // Tags are only replaced when the group has permissions, so an empty or missing group
            // leaves earlier tags on screen.
            if (bizTags != null && !bizTags.groupPermVOList.isNullOrEmpty()) {
                val tagItems = arrayListOf<TagItem>()
                bizTags.groupPermVOList!!.forEach {
                    tagItems.add(
                        TagItem(it.permName!!).apply {
                            code = it.permCode
                        }
                    )
                }
                mBinding.bizTags.setTags(tagItems)
            }
        }
    }

    override fun initRequest() {
        // Without both ids the clinic info is not requested, and only the illness labels load.
        if (mOrganId != null && mServId != null) {
            mViewModel.getOnlineClinicInfo(mOrganId!!, mServId!!)
        }
        mViewModel.getIllnessTag()
    }

    override fun setListener() {
        super.setListener()

        mIllnessAdapter.setOnItemClickListener { adapter, view, position ->
            // The last item opens the add-tag dialog; any other item deletes its tag
            if (position == adapter.items.size - 1) {
                if (mAddIllnessDialog == null) {
                    mAddIllnessDialog = AddIllnessTagFragment(
                        object : AddIllnessTagFragment.ITagCallback {
                            override fun add(name: String) {
                                mViewModel.addIllnessTag(name)
                            }

                            override fun delete(name: String) {
                                mViewModel.delIllnessTag(name)
                            }

                        }
                    )
                }
                // The dialog gets the adapter's current labels before each showing.
                mAddIllnessDialog!!.submitList(adapter.items)
                mAddIllnessDialog!!.show(this.supportFragmentManager, mAddIllnessDialog!!.tag)
            } else {
                // Items other than the last are label names, and that name is what gets deleted.
                mViewModel.delIllnessTag(adapter.items[position] as String)
            }
        }
    }
}
