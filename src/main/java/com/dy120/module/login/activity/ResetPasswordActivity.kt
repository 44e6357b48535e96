/*
 * Runs the reset-password screen: the user requests an SMS code for a mobile number, then submits
 * the number, code and new password through ResetPasswordVm. The view model's authCode response is
 * stored in mData. It supplies the authKey that submission needs and the expiry that drives a
 * countdown on the get-code text. mCanGetCode blocks repeat requests while that countdown runs.
 * Three text watchers keep the submit button enabled only while every field has text.
 */
package com.dy120.module.login.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.RegexUtils
import com.dy120.module.common.R
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.entity.work.GetAuthCodeRes
import com.dy120.module.login.databinding.LoginActivityResetPasswordBinding
import com.dy120.module.login.vm.ResetPasswordVm
import org.koin.androidx.viewmodel.ext.android.viewModel

class ResetPasswordActivity :
    BaseActivity<LoginActivityResetPasswordBinding, ResetPasswordVm>() {
    override val mViewModel: ResetPasswordVm by viewModel()
    /**
     * Latest code response; it stays null until the first authCode emission, and submit refuses to
     * send without its authKey.
     */
    private var mData: GetAuthCodeRes? = null
    private var mTimer: CountDownTimer? = null
    /**
     * Starts true so the first request is allowed; startCountDown clears it and onFinish sets it
     * back.
     */
    private var mCanGetCode = true

    /**
     * Called after every edit of any of the three fields; being non-empty is the only check, and
     * no format is validated here.
     */
    private fun checkSubmit() {
        if (!mBinding.etMobileNumber.text.isNullOrEmpty() && !mBinding.etCode.text.isNullOrEmpty()
            && !mBinding.etNewPassword.text.isNullOrEmpty()
        ) {
            mBinding.btnSubmit.setEnableClick(true)
            return
        }
        mBinding.btnSubmit.setEnableClick(false)
    }

    private fun startCountDown() {
        // With a null or non-positive expiry no countdown starts and mCanGetCode keeps its value,
        // so a code can be requested again at once.
        if (mData?.exprieTime != null && mData?.exprieTime!! > 0) {
            // The timer is built only once, so its length comes from the first response; later
            // responses restart it with that same length.
            if (mTimer == null) {
                // Expiry is in seconds: exprieTime 60 gives a 60,000 ms timer that ticks each
                // second.
                mTimer = object : CountDownTimer(mData?.exprieTime!!.toLong() * 1000, 1000) {
                    override fun onFinish() {
                        mBinding.tvGetCode.text = "获取验证码"
                        mBinding.tvGetCode.setTextColor(ColorUtils.getColor(R.color.colorPrimary))
                        mCanGetCode = true
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        // Integer division truncates, so 59,400 ms left shows as 59.
                        val seconds = (millisUntilFinished / 1000).toInt()
                        mBinding.tvGetCode.text = "$seconds 秒后重新获取"
                    }
                }
            }
            mTimer?.start()
            mCanGetCode = false
            mBinding.tvGetCode.setTextColor(ColorUtils.getColor(R.color.textGray))
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        setBarTitle("重置密码")
    }

    override fun initObserve() {
        super.initObserve()
        // Each emission, including one from a repeat request, replaces mData and restarts the
        // countdown.
        mViewModel.authCode.observe(this) {
            mData = it
            startCountDown()
        }
    }

    override fun setListener() {
        super.setListener()
        mBinding.tvGetCode.setOnClickListener {
            // While the countdown runs, the code just sent is still the one to enter.
            if (!mCanGetCode) return@setOnClickListener
            // A code request needs a number that passes RegexUtils.isMobileExact; otherwise a
            // toast is shown and no request goes out.
            if (RegexUtils.isMobileExact(mBinding.etMobileNumber.text)) {
                mViewModel.getSMSCode(this, mBinding.etMobileNumber.text.toString())
            } else {
                showToast("请输入正确的手机号")
            }
        }
        mBinding.btnSubmit.setOnClickListener {
            // Typing alone can enable the button, so this check catches a submit made before any
            // code response has arrived.
            if (mData == null || mData?.authKey == null) {
                showToast("请获取验证码")
                return@setOnClickListener
            }
            mViewModel.resetPassword(
                mBinding.etMobileNumber.text.toString(),
                mBinding.etCode.text.toString(), mData?.authKey!!,
                mBinding.etNewPassword.text.toString()
            )
        }
        mBinding.etMobileNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                checkSubmit()
            }

        })
        mBinding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                checkSubmit()
            }

        })
        mBinding.etNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                checkSubmit()
            }

        })
    }

    override fun initRequest() {

    }

    /**
     * Cancelling stops pending ticks from writing to the binding after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mTimer != null) {
            mTimer?.cancel()
        }
    }
}
