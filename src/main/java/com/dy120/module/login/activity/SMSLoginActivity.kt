/*
 * Drives a screen that requests an SMS code for a mobile number. Edits to the number field and
 * changes to the agreement checkbox both post to observerSubmitState, and its observer decides
 * whether the send button is enabled. Clicking the button passes the field's text to
 * LoginVm.getSMSCode. The screen also closes itself when true arrives on the "finishLogin" event
 * bus key.
 */
package com.dy120.module.login.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.RegexUtils
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.common.route.RouteNav
import com.dy120.module.login.databinding.LoginActivitySmsBinding
import com.dy120.module.login.vm.LoginVm
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.dy120.lib.base.mvvm.v.ActivityRoute

@ActivityRoute
class SMSLoginActivity : BaseActivity<LoginActivitySmsBinding, LoginVm>() {

    /**
     * Acts only as a trigger: the posted Boolean is ignored, and the observer reads the widgets'
     * current state instead.
     */
    private val observerSubmitState = MutableLiveData<Boolean>()

    override val mViewModel: LoginVm by viewModel()


    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initObserve() {
        super.initObserve()
        observerSubmitState.observe(this) {
            // The send button is enabled only while the number passes RegexUtils.isMobileExact and
            // the agreement is ticked. Nothing posts until the first edit or tick, so this check
            // never runs before then.
            if (RegexUtils.isMobileExact(mBinding.etMobileNumber.text) && mBinding.cbUserAgreement.isChecked) {
                mBinding.btnSendSms.setEnableClick(true)
            } else {
                mBinding.btnSendSms.setEnableClick(false)
            }
        }
        // Another screen can close this one by posting true under this key, while false leaves it
        // open.
        LiveEventBus.get<Boolean>("finishLogin")
            .observe(this) { if (it as Boolean) finish() }

    }

    override fun initRequest() {

    }

    override fun setListener() {
        super.setListener()
        mBinding.tvAnotherLoginWay.setOnClickListener {
            onBackPress()
        }
        mBinding.btnSendSms.setOnClickListener {
            //获取验证码
            mViewModel.getSMSCode(this, mBinding.etMobileNumber.text.toString())
        }
        mBinding.etMobileNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // postValue delivers on the main thread later, and quick successive edits may
                // merge into one dispatch, which is harmless because only the latest field state
                // is checked.
                observerSubmitState.postValue(true)
            }

        })
        // Both ticking and unticking re-run the same check, so unticking disables the button
        // again.
        mBinding.cbUserAgreement.setOnCheckedChangeListener { _, _ ->
            observerSubmitState.postValue(true)
        }
        mBinding.tvAgreement.setOnClickListener {
            RouteNav.navWeb("https://app.example/oss/agreement/docuse.html")
        }

    }

    override fun afterCreate(savedInstanceState: Bundle?) {

    }

}
