/*
 * Shows the account and security screen: afterCreate titles the bar and displays the mobile number
 * held by LoginHelper, and the modify-password row routes to the forget-password flow through
 * RouteNav.
 */
package com.dy120.module.home.page

import android.os.Bundle
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.common.route.RouteNav
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.home.databinding.HomeActivityAccountSecurityBinding
import com.dy120.module.home.vm.AccountAndSecurityVm
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountAndSecurityActivity :
    BaseActivity<HomeActivityAccountSecurityBinding, AccountAndSecurityVm>() {
    /**
     * Read once in afterCreate, so the shown number is not refreshed if the stored mobile changes
     * while this screen stays open.
     */
    private var mPhone: String? = null
    override val mViewModel: AccountAndSecurityVm by viewModel()
    private val mWechatStateCode = "wechat_bind"

    override fun afterCreate(savedInstanceState: Bundle?) {
        setBarTitle("账户与安全")
        mPhone = LoginHelper.getMobile()
        mBinding.tvMobileNum.text = mPhone
    }

    override fun setListener() {
        super.setListener()
        mBinding.llModifyPassword.setOnClickListener {
            RouteNav.navForgetPassword()
        }
    }

    override fun initRequest() {
    }

}
