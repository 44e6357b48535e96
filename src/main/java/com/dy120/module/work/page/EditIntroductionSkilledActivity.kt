/*
 * Lets the user edit two texts, an introduction and a speciality, and submit both through the view
 * model. The companion start method packs the organ id and the current texts into intent extras
 * under "id", "data" and "name". afterCreate reads these extras back, fills both editors and sets
 * each counter label. setListener wires the back icon, the submit action and two text watchers
 * that rewrite a counter as "<length>/" after each edit. Submit sends a request only when neither
 * field is empty.
 */
package com.dy120.module.work.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.work.databinding.WorkActivityIntroductionSkilledBinding
import com.dy120.module.work.vm.EditIntroductionSkilledVm
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.dy120.lib.base.mvvm.v.ActivityRoute

@ActivityRoute
class EditIntroductionSkilledActivity : BaseActivity<WorkActivityIntroductionSkilledBinding, EditIntroductionSkilledVm>() {

    /**
     * Organ id read from the "id" extra in afterCreate. Submit passes it with a non-null
     * assertion, so the activity has to be opened with that extra, as start does.
     */
    private var mOrganId :String? = null

    override val mViewModel: EditIntroductionSkilledVm by viewModel()

    /** The layout draws its own title bar (back, title, submit). */
    override fun isFullScreen() = true

    override fun afterCreate(savedInstanceState: Bundle?) {
        intent.getStringExtra("title")
        mOrganId = intent.getStringExtra("id")
        // The editor opens with the current texts, so saving keeps what is not changed.
        val introduction = intent.getStringExtra("data")
        val speciality = intent.getStringExtra("name")
        mBinding.introductionEdit.setText(introduction)
        mBinding.skilledEdit.setText(speciality)
        // A missing extra counts as length 0, so the label reads "0/". A 12-character introduction
        // shows "12/".
        mBinding.introductionLimitText.text = "${introduction?.length ?: 0}/"
        mBinding.skilledLimitText.text = "${speciality?.length ?: 0}/"
    }

    override fun initRequest() {

    }

    override fun setListener() {
        super.setListener()
        mBinding.backIcon.setOnClickListener { onBackPress() }
        mBinding.submitText.setOnClickListener {
            // An empty field shows a toast and ends the click before any request. The introduction
            // is checked first, so with both fields empty only its toast appears.
            if (mBinding.introductionEdit.text.isNullOrEmpty()){
                showToast("请输入个人简介")
                return@setOnClickListener
            }
            if (mBinding.skilledEdit.text.isNullOrEmpty()){
                showToast("请输入擅长")
                return@setOnClickListener
            }
            // Both texts always go in one call, so an untouched field is sent along with the
            // edited one.
            mViewModel.modifyDoctorInfo(mOrganId!!,mBinding.introductionEdit.text.toString(),mBinding.skilledEdit.text.toString())
        }
        mBinding.introductionEdit.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Recounts the whole text instead of adding deltas, so pasting or deleting a block
            // still leaves the label right. Deleting everything gives "0/".
            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                mBinding.introductionLimitText.setText("$length/")
            }

        })
        mBinding.skilledEdit.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                mBinding.skilledLimitText.setText("$length/")
            }

        })
    }

    companion object{
        /**
         * Profile and speciality default to null. A null extra leaves the matching editor empty
         * and its counter at "0/".
         */
        fun start(context: Context,organId:String,title:String,personalProfile:String? = null,speciality:String? = null){
            Intent(context, EditIntroductionSkilledActivity::class.java).apply {
                putExtra("id",organId)
                putExtra("title",title)
                putExtra("data",personalProfile)
                putExtra("name",speciality)
            }.also {
                context.startActivity(it)
            }
        }
    }
}
