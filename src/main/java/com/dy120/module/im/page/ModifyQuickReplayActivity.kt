/*
 * Edits one quick reply inside a list of replies handed over through the Intent, then saves the
 * whole list through QuickReplayVm. start packs the list under "data" and its position under
 * "index". afterCreate shows the entry at that index in the edit box. On submit, that entry is
 * swapped for the box's text and the full list goes to updateQuickReplay. The screen closes only
 * when an "updateQuickReplay" event arrives on LiveEventBus.
 */
package com.dy120.module.im.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.im.databinding.ImActivityAddQuickReplayBinding
import com.dy120.module.im.vm.QuickReplayVm
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModifyQuickReplayActivity: BaseActivity<ImActivityAddQuickReplayBinding, QuickReplayVm>() {


    companion object {

        /**
         * Callers pass the full list and the position to edit; for example, index 2 edits the
         * third reply.
         */
        fun start(context: Context, data: ArrayList<String>, index: Int) {
            val intent = Intent(context, ModifyQuickReplayActivity::class.java)
            intent.putStringArrayListExtra("data", data)
            intent.putExtra("index", index)
            context.startActivity(intent)
        }

    }


    override val mViewModel: QuickReplayVm by viewModel()

    /**
     * Falls back to 0 when the Intent carries no "index".
     */
    private val mIndex by lazy {
        intent.getIntExtra("index", 0)
    }

    private val mData by lazy {
        intent.getStringArrayListExtra("data")
    }

    override fun initRequest() {

    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        setBarTitle("编辑常用语")

        if (mData != null) {
            mBinding.etContent.setText(mData!![mIndex])
        }
    }

    override fun initObserve() {
        super.initObserve()
        // Finishing is tied to the save broadcast, not to the submit click.
        LiveEventBus.get<Boolean>("updateQuickReplay").observe(this) {
            finish()
        }
    }

    override fun setListener() {
        super.setListener()

        mBinding.countReplyLength()

        mBinding.btnSubmit.setOnClickListener {
            if (mBinding.etContent.text != null) {
                // Removing and then adding at the same index keeps the list's size and order: for
                // [a, b, c] with index 1 and text x, the list becomes [a, x, c].
                mData!!.removeAt(mIndex)
                mData!!.add(mIndex, mBinding.etContent.text.toString())
                mViewModel.updateQuickReplay(mData!!)
            }
        }

    }


}

/** Counts the reply's characters as n/500 and enables submit only while there is text. */
internal fun ImActivityAddQuickReplayBinding.countReplyLength() {
    etContent.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            if (s.isNullOrEmpty()) {
                btnSubmit.setEnableClick(false)
                tvMaxLimit.text = "0/500"
                return
            }
            btnSubmit.setEnableClick(true)
            tvMaxLimit.text = "${s.length}/500"
        }
    })
}
