/*
 * Edits the homepage notice and submits it through the view model. start puts the organ id into
 * the extras, and adds the current notice only when it is non-empty. afterCreate fills the editor,
 * puts the cursor at the end and shows the length counter. A text watcher keeps the counter as
 * "<length>/", and submit sends the text, then hides the soft keyboard.
 */
package com.dy120.module.work.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.dy120.lib.base.extra.isNotNullOrEmpty
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.work.databinding.WorkActivityHomeNoticeBinding
import com.dy120.module.work.vm.HomeNoticeVm
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.dy120.lib.base.mvvm.v.ActivityRoute

@ActivityRoute
class HomeNoticeActivity : BaseActivity<WorkActivityHomeNoticeBinding, HomeNoticeVm>() {

    /**
     * Organ id from the "id" extra. Submit asserts it is non-null, so callers must supply it, as
     * start does.
     */
    private  var mOrganId:String? = null

    override val mViewModel: HomeNoticeVm by viewModel()

    /** The layout draws its own title bar (back, title, submit). */
    override fun isFullScreen() = true

    override fun afterCreate(savedInstanceState: Bundle?) {
        mOrganId = intent.getStringExtra("id")
        val data = intent.getStringExtra("data")
        mBinding.noticeEdit.setText(data)
        // With no extra, the selection and counter steps are skipped. A 30-character notice puts
        // the cursor after its last character and makes the label read "30/".
        if (data != null) {
            mBinding.noticeEdit.setSelection(data.length)
            mBinding.noticeLimitText.text = "${data.length}/"
        }
    }

    override fun initRequest() {

    }

    override fun setListener() {
        super.setListener()
        mBinding.backIcon.setOnClickListener { onBackPress() }
        mBinding.noticeEdit.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                mBinding.noticeLimitText.text = "$length/"
            }

        })
        mBinding.submitText.setOnClickListener {
            // An empty notice shows a toast and sends nothing. The keyboard stays open in that
            // case, because hideSoftInput comes after the return.
            if (mBinding.noticeEdit.text.isNullOrEmpty()){
                showToast("请输入公告内容")
                return@setOnClickListener
            }
            mViewModel.modifyHomepageNotice(mOrganId!!,mBinding.noticeEdit.text.toString())
            hideSoftInput()
        }
    }

    companion object{
        fun start(context: Context, organId:String, notice:String?){
            Intent(context, HomeNoticeActivity::class.java).apply {
                putExtra("id",organId)
                // An empty or null notice is left out of the extras, so afterCreate reads null and
                // skips its selection and counter setup.
                if (notice.isNotNullOrEmpty()){
                    putExtra("data",notice)
                }
            }.also {
                context.startActivity(it)
            }
        }
    }
}
