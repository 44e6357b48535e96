/*
 * Lets the user edit a medicine template that arrives as the serializable "data" extra. The screen
 * shows the template's name and drug count and lists its drugs. The user can remove a drug after
 * confirming, send a drug to another screen for editing, rename the template, delete the whole
 * template, or save. Drug edits come back through a launcher registered in afterCreate, which
 * writes the returned Medicine into the row stored in mEditPosition. Saving reads the name from
 * the screen and the drugs from the adapter, not from mData.
 */
package com.dy120.module.prescription.page

import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.common.widget.popup.IConfirmCallback
import com.dy120.module.common.widget.popup.PopupManager
import com.dy120.module.entity.prescribe.Medicine
import com.dy120.module.entity.prescribe.MedicineTemplateRes
import com.dy120.module.prescription.R
import com.dy120.module.prescription.databinding.PresActivityModifyTemplateBinding
import com.dy120.module.prescription.page.adapter.ModifyPresTemplateAdapter
import com.dy120.module.prescription.vm.ModifyPresTemplateVm
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModifyPresTemplateActivity : BaseActivity<PresActivityModifyTemplateBinding, ModifyPresTemplateVm>() {
    private var mData: MedicineTemplateRes? = null
    private var mAdmId: String? = null
    private var usageLauncher: ActivityResultLauncher<Medicine>? = null
    private val mAdapter: ModifyPresTemplateAdapter by lazy { ModifyPresTemplateAdapter() }
    /**
     * Row index sent for editing, with -1 meaning none. The result callback ignores any result
     * unless this index is still inside the adapter's range.
     */
    private var mEditPosition = -1

    override val mViewModel by viewModel<ModifyPresTemplateVm>()

    override fun afterCreate(savedInstanceState: Bundle?) {
        setBarTitle("编辑模板")
        // On API 33 (TIRAMISU) and later the typed getSerializableExtra overload is used. Older
        // releases use the untyped call with a nullable cast.
        val data: MedicineTemplateRes? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("data", MedicineTemplateRes::class.java)
        } else {
            intent.getSerializableExtra("data") as MedicineTemplateRes?
        }
        if (data != null) {
            mData = data
            mBinding.tvTemplateName.text = mData!!.templateName
        }
        // When the template has no drug list, tvCount keeps its layout text and the adapter gets a
        // null list.
        if (mData?.drugs != null) {
            mBinding.tvCount.text = mData!!.drugs!!.size.toString()
        }
        mAdmId = intent.getStringExtra("adm_id")
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.submitList(mData?.drugs)
        // The callback replaces the edited row in place and refreshes only that row. A null
        // result, or a position that a deletion has moved out of range, leaves the list unchanged.
        usageLauncher = activityResultRegistry.register("data", MyActivityResultContract()) { data ->
            if (data != null && mEditPosition != -1 && mEditPosition < mAdapter.itemCount) {
                mAdapter[mEditPosition] = data
                mAdapter.notifyItemChanged(mEditPosition)
            }
        }
    }

    override fun initRequest() {

    }

    override fun initObserve() {
        super.initObserve()
    }

    override fun setListener() {
        super.setListener()
        mAdapter.addOnItemChildClickListener(R.id.llDelete) { adapter, view, position ->
            if (adapter.items.size > 1) {
                PopupManager.showCenterConfirm(this@ModifyPresTemplateActivity, "提示", "确定删除该药品？",
                    confirmListener = {
                        adapter.removeAt(position)
                        mBinding.tvCount.text = adapter.items.size.toString()
                    })
            }
        }
        mAdapter.addOnItemChildClickListener(R.id.llEdit) { adapter, view, position ->
            val item = adapter.items[position]
            usageLauncher?.launch(item)
            mEditPosition = position
        }
        mBinding.ivEditTemplateName.setOnClickListener {
            val oldTemplateName = mBinding.tvTemplateName.text?.toString()
            PopupManager.showInputPopup(this, "修改模板名称", oldTemplateName, "请输入模板名称",
                callback = object : IConfirmCallback {
                    override fun confirm(item: String) {
                        // Only the label changes here. Save reads the name back from
                        // tvTemplateName, while mData keeps the old name.
                        mBinding.tvTemplateName.text = item
                    }
                })
        }
        mBinding.tvDelete.setOnClickListener {
            // Templates without a templateId cannot be deleted from this screen, and the click
            // then does nothing.
            if (mData != null && mData!!.templateId != null) {
                PopupManager.showCenterConfirm(
                    this,
                    "删除模板",
                    "确认删除【${mData?.templateName}】模板？",
                    confirmListener = { mViewModel.deleteTemplate(mData!!.templateId!!) })
            }
        }
        mBinding.tvSave.setOnClickListener {
            val templateName = mBinding.tvTemplateName.text
            // A blank name is rejected with a toast. The template id is passed as it is, including
            // null.
            if (!templateName.isNullOrBlank()) {
                mViewModel.save2Template(templateName.toString(), mAdapter.items, mData?.templateId)
            } else {
                showToast("请输入模版名称")
            }
        }
    }


}
