/*
 * Password login screen. Every edit to the mobile or password field, and every change to the
 * agreement checkbox, reruns observerSubmit, which enables the login button only when all three
 * checks pass. Clear icons are visible only while their field holds text. Login passes both fields
 * as strings to LoginVm.loginByAccount. A true "finishLogin" event from LiveEventBus closes the
 * screen. The saved "account" value is filled in after the watchers are attached, so that fill is
 * validated like typed input.
 */
package com.dy120.module.login.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.RegexUtils
import com.dy120.lib.base.utils.SPUtils
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.common.route.RouteNav
import com.dy120.module.login.databinding.LoginActivityPasswordBinding
import com.dy120.module.login.vm.LoginVm
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.dy120.lib.base.mvvm.v.ActivityRoute

@ActivityRoute
class PasswordLoginActivity : BaseActivity<LoginActivityPasswordBinding, LoginVm>() {

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initRequest() {

    }

    override val mViewModel: LoginVm by viewModel<LoginVm>()

    override fun afterCreate(savedInstanceState: Bundle?) {
    }

    /**
     * 校验
     */
    private fun observerSubmit() {
        // A single failed check disables the button: a number one digit short stays disabled even
        // with a password entered and the agreement checked.
        if (!RegexUtils.isMobileExact(mBinding.etMobileNumber.text) || mBinding.etPassword.text.isNullOrEmpty() || !mBinding.cbUserAgreement.isChecked) {
            mBinding.btnLogin.setEnableClick(false)
            return
        }
        mBinding.btnLogin.setEnableClick(true)
    }

    override fun initObserve() {
        super.initObserve()
        // Observed with this activity as lifecycle owner; a false value leaves the screen open.
        LiveEventBus.get<Boolean>("finishLogin").observe(this){
            if(it) finish();
        }
    }

    override fun setListener() {
        super.setListener()
        mBinding.etMobileNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Clear-icon visibility tracks emptiness, then the whole form is rechecked, so
            // deleting the last character also disables login.
            override fun afterTextChanged(editable: Editable?) {
                if (editable.isNullOrEmpty()) {
                    mBinding.ivClearMobileNumber.visibility = View.GONE
                } else {
                    mBinding.ivClearMobileNumber.visibility = View.VISIBLE
                }
                observerSubmit()
            }

        })

        mBinding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                if (editable.isNullOrEmpty()) {
                    mBinding.ivClearPassword.visibility = View.GONE
                } else {
                    mBinding.ivClearPassword.visibility = View.VISIBLE
                }
                observerSubmit()
            }

        })

        // 清除
        mBinding.ivClearMobileNumber.setOnClickListener {
            // Clearing the text fires the watcher above, which rechecks the form and disables the
            // button.
            mBinding.etMobileNumber.text = null
            it.visibility = View.GONE
        }

        // 清除
        mBinding.ivClearPassword.setOnClickListener {
            mBinding.etPassword.text = null
            it.visibility = View.GONE
        }

        // 用户协议
        mBinding.cbUserAgreement.setOnCheckedChangeListener { _, _ ->
            observerSubmit()
        }

        // 忘记密码
        mBinding.tvForgetPassword.setOnClickListener {
            navigate(ResetPasswordActivity::class.java)
        }

        //切换到短信登录
        mBinding.tvAnotherLoginWay.setOnClickListener {
            navigate(SMSLoginActivity::class.java)
        }
        mBinding.btnLogin.setOnClickListener {
            val username = mBinding.etMobileNumber.text
            val password = mBinding.etPassword.text
            // Only null is stopped here, not empty text; the enable rule in observerSubmit is what
            // keeps empty fields from reaching this point.
            if (null == username || null == password) {
                return@setOnClickListener
            }

            mViewModel.loginByAccount(this, username.toString(), password.toString())
        }

        // Because this runs after the mobile watcher is registered, a prefilled number immediately
        // shows its clear icon and is validated.
        val username = SPUtils.getString("account")
        mBinding.etMobileNumber.setText(username)

        //跳转用户协议
        mBinding.tvAgreement.setOnClickListener {
            // Opens the agreement page through RouteNav's web route.
            RouteNav.navWeb("https://portal.example/oss/agreement/docuse.html")

        }
    }
}
