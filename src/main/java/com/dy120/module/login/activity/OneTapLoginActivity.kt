/*
 * Full-screen one-tap login screen. Its login button is enabled only while the agreement checkbox
 * is checked, and tapping it only shows a placeholder toast. A text link moves to the password
 * login screen. afterCreate rewrites the checkbox label into plain text followed by a clickable
 * agreement span in the primary color, which shows a toast when tapped.
 */
package com.dy120.module.login.activity

import android.os.Bundle
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.dy120.module.common.R
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.login.databinding.LoginActivityOneTapBinding
import com.dy120.module.login.vm.LoginVm
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.dy120.lib.base.mvvm.v.ActivityRoute

@ActivityRoute
class OneTapLoginActivity : BaseActivity<LoginActivityOneTapBinding, LoginVm>() {

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initRequest() {

    }

    override fun initObserve() {

    }

    override fun setListener() {
        super.setListener()

        // Button enablement follows the checkbox alone; nothing in this class sets an initial
        // state, so the layout decides how the button starts.
        mBinding.cbUserAgreement.setOnCheckedChangeListener { _, isChecked ->

            mBinding.btnLogin.setEnableClick(isChecked)

        }

        mBinding.btnLogin.setOnClickListener {
            showToast("开发中")
        }

        mBinding.tvLoginByAccount.setOnClickListener {
            navigate(PasswordLoginActivity::class.java)
        }

    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // The span is built on the checkbox's own text, so the clickable agreement part and the
        // check toggle live in one view.
        SpanUtils.with(mBinding.cbUserAgreement)
            .append("登录即代表你同意").append("《XXX用户协议》")
            .setClickSpan(ColorUtils.getColor(R.color.colorPrimary), false) {
                showToast("查看用户协议")
            }.create()
    }

    override val mViewModel: LoginVm by viewModel<LoginVm>()
}
