/*
 * Shows and edits the settings of one online clinic service: the organ id, service id and a type
 * code arrive as intent extras set by start(), and the view model is asked for clinic info and the
 * illness tag list. The screen reacts only through LiveData observers: illness tags go to the row
 * adapter and, if it exists, to the add/delete dialog; clinic data fills the price, duration,
 * limit and permission tag views; a true update result reloads clinic info. Tapping the last
 * illness tag opens the dialog, while tapping any other tag deletes it.
 */
package com.dy120.module.work.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dy120.lib.base.extra.roundHalfUp
import com.dy120.lib.base.widget.tagview.TagItem
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.work.databinding.WorkActivityOnlineClinicManagerBinding
import com.dy120.module.work.page.adapter.IllnessLabelAdapter
import com.dy120.module.work.vm.OnlineClinicManagerVm
import com.dy120.module.work.widget.AddIllnessTagFragment
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnlineClinicManagerActivity : BaseActivity<WorkActivityOnlineClinicManagerBinding, OnlineClinicManagerVm>() {

    override val mViewModel by viewModel<OnlineClinicManagerVm>()

    private val mIllnessAdapter by lazy { IllnessLabelAdapter() }

    private var mAddIllnessDialog: AddIllnessTagFragment? = null

    private var mOrganId: String? = null
    private var mServId: String? = null
    private var mServeType : Int? = null

    companion object {
        /**
         * Callers should open the screen through this method, because the extra keys here must
         * match the ones read in afterCreate.
         */
        fun start(context: Context, organId: String, serveId: String, servType : Int?) {
            Intent(context, OnlineClinicManagerActivity::class.java).apply {
                putExtra("organId", organId)
                putExtra("id", serveId)
                putExtra("serv_code", servType)
                context.startActivity(this)
            }
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        setBarTitle("线上门诊设置")

        mOrganId = intent.getStringExtra("organId")
        mServId = intent.getStringExtra("id")
        // A null servType is stored as a null extra, so reading it back yields the default of -1.
        mServeType = intent.getIntExtra("serv_code",-1)
        //疾病标签按行排列，不换行
        mBinding.illnessRecyclerView.layoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.NOWRAP
        }
        mBinding.illnessRecyclerView.adapter = mIllnessAdapter
    }

    override fun initRequest() {
        // Clinic info is requested only when both ids were supplied; the illness tags are loaded
        // either way.
        mOrganId?.let {
            mServId?.let {
                mViewModel.getOnlineClinicInfo(mOrganId!!, mServId!!)
            }
        }
        mViewModel.getIllnessTag()
    }

    override fun initObserve() {
        super.initObserve()


        mViewModel.run {
            //查询可治疗的疾病集合
            illness.observe(this@OnlineClinicManagerActivity) { list->
                mIllnessAdapter.submitList(list)
                // Keeps the dialog's list in step with the row after each add or delete, even
                // while the dialog is open.
                mAddIllnessDialog?.submitList(list)
            }
            //设置更新结果
            upstateResult.observe(this@OnlineClinicManagerActivity){
                if(it){
                    // Re-fetching after a successful update makes the screen show the saved
                    // values.
                    mViewModel.getOnlineClinicInfo(mOrganId!!,mServId!!)
                }
            }
            //门诊信息
            data.observe(this@OnlineClinicManagerActivity){
                mBinding.run {
                    //问诊价格
                    inquiryPriceText.text= "¥"+it.price.roundHalfUp()
                    //服务时长
                    if(null!=it.serviceTime){
                        // When serviceTime is null, the text keeps whatever it showed before.
                        inquiryTimeText.text= "${it.serviceTime}"+"小时"
                    }
                    //接诊上限
                    respondTimesText.text = it.numLimit.toString()
                    //标签
                    if(null!=it.authGroupVO){
                        // Each permission becomes a TagItem labelled with permName and carrying
                        // permCode; if the group or its list is missing or empty, the tag view is
                        // left unchanged.
                        if(!it.authGroupVO!!.groupPermVOList.isNullOrEmpty()){
                            var tagList = mutableListOf<TagItem>()
                            it.authGroupVO!!.groupPermVOList!!.forEach{
                                tagList.add(
                                    TagItem(it.permName!!).apply {
                                    code = it.permCode
                                })
                            }
                            bizTagView.setTags(tagList as MutableList<TagItem>)
                        }
                    }
                }

            }

        }
    }

    override fun setListener() {
        super.setListener()
        mIllnessAdapter.setOnItemClickListener { adapter, view, position ->

            //添加标签
            if (position == adapter.items.size - 1) {
                // The dialog is built once and reused, and its callbacks forward names to the view
                // model.
                if (null == mAddIllnessDialog) {
                    mAddIllnessDialog = AddIllnessTagFragment(object : AddIllnessTagFragment.ITagCallback {
                        override fun add(name: String) {
                            mViewModel.addIllnessTag(name)
                        }

                        override fun delete(name: String) {
                            mViewModel.delIllnessTag(name)
                        }

                    })
                }
                // The dialog gets the current items before it is shown, so it starts from the same
                // list as the row.
                mAddIllnessDialog!!.submitList(adapter.items)
                mAddIllnessDialog!!.show(supportFragmentManager, mAddIllnessDialog!!.tag)
            } else {
                //删除标签
                mViewModel.delIllnessTag(adapter.items[position] as String)
            }

        }

    }
}
