/*
 * Shows the SMS-code entry step of login for a phone number and a code response passed in by
 * start. On creation it reads both extras, shows the number and starts a resend countdown from the
 * response's expiry, so resending is blocked until that timer finishes. A completed code entry
 * logs in through LoginVm with the phone, the typed code and the stored authKey. A true
 * "finishLogin" event closes the screen.
 */
package com.dy120.module.login.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import com.blankj.utilcode.util.ColorUtils
import com.dy120.lib.base.widget.CaptchaEditText
import com.dy120.module.common.R
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.entity.work.GetAuthCodeRes
import com.dy120.module.login.databinding.LoginActivitySmsCodeBinding
import com.dy120.module.login.vm.LoginVm
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class SMSCodeActivity :
    BaseActivity<LoginActivitySmsCodeBinding, LoginVm>() {

    companion object {
        /**
         * The extra keys "data" and "phoneNum" must match the keys read back in afterCreate.
         */
        fun start(context: Context, phone: String, data: GetAuthCodeRes) {
            val intent = Intent(context, SMSCodeActivity::class.java)
            intent.putExtra("data", data)
            intent.putExtra("phoneNum", phone)
            context.startActivity(intent)
        }
    }

    override val mViewModel: LoginVm by viewModel()
    private var mPhone: String? = null
    private var mData: GetAuthCodeRes? = null
    private var mTimer: CountDownTimer? = null
    /**
     * Starts false because afterCreate begins a countdown at once; only onFinish makes resending
     * possible.
     */
    private var mCanGetCode = false

    private fun startCountDown() {
        if (mData?.exprieTime != null && mData?.exprieTime!! > 0) {
            // The timer is built only once, so a resent code's response restarts it with the first
            // expiry length.
            if (mTimer == null) {
                mTimer = object : CountDownTimer(mData?.exprieTime!!.toLong() * 1000, 1000) {
                    override fun onFinish() {
                        mBinding.tvCountDown.text = "重新获取"
                        mBinding.tvCountDown.setTextColor(ColorUtils.getColor(R.color.colorPrimary))
                        mCanGetCode = true
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        val seconds = (millisUntilFinished / 1000).toInt()
                        mBinding.tvCountDown.text = "$seconds 秒后重新获取"
                    }
                }
            }
            mTimer?.start()
            mCanGetCode = false
            mBinding.tvCountDown.setTextColor(ColorUtils.getColor(R.color.textGray))
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // From API 33 the typed getParcelableExtra overload is used; older versions use the
        // untyped call.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
            "data",
            GetAuthCodeRes::class.java
        ) else intent.getParcelableExtra<GetAuthCodeRes>("data")
        this.mData = data
        this.mPhone = intent.getStringExtra("phoneNum")
        mBinding.tvPhoneNum.text = mPhone
        startCountDown()
    }

    override fun initObserve() {
        super.initObserve()
        // A resend's response replaces mData, so the next login uses the new authKey.
        mViewModel.authCode.observe(this) {
            mData = it
            startCountDown()
        }
        LiveEventBus.get<Boolean>("finishLogin").observe(this) {
            // The event value is read as a Boolean; false leaves the activity open.
            if (it as Boolean) {
                finish()
            }
        }
    }

    override fun setListener() {
        super.setListener()
        mBinding.tvCountDown.setOnClickListener {
            if (mCanGetCode && mPhone != null) {
                mViewModel.getSMSCode(this, mPhone!!, false)
            }
        }
        mBinding.cetCode.setOnTextInputListener(object : CaptchaEditText.OnTextInputListener {
            override fun onTextInputChanged(text: String?, length: Int) {

            }

            // Fires once the captcha field reports complete input; a null text sends nothing.
            override fun onTextInputCompleted(text: String?) {
                if (text != null) {
                    mViewModel.loginBySMS(
                        mPhone!!, text,
                        mData?.authKey!!
                    )
                }
            }

        })
    }

    override fun initRequest() {

    }

    /**
     * Cancelling keeps ticks from updating views after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mTimer != null) {
            mTimer?.cancel()
        }
    }
}
