package com.dy120.module.im.page

import android.os.Bundle
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.im.databinding.ImActivityAddQuickReplayBinding
import com.dy120.module.im.vm.QuickReplayVm
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Adds one quick reply (up to 500 characters, counted as n/500). The view model saves it, tells
 * the other pages through "updateQuickReplay" and closes this page on success.
 */
class AddQuickReplayActivity : BaseActivity<ImActivityAddQuickReplayBinding, QuickReplayVm>() {

    override val mViewModel: QuickReplayVm by viewModel()

    override fun afterCreate(savedInstanceState: Bundle?) {
        setBarTitle("添加常用语")
        // Nothing to add until something is typed.
        mBinding.btnSubmit.setEnableClick(false)
    }

    override fun setListener() {
        super.setListener()
        mBinding.countReplyLength()

        mBinding.btnSubmit.setOnClickListener {
            mViewModel.addQuickReplay(mBinding.etContent.text.toString())
        }
    }
}
